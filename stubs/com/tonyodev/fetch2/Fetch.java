/*
 * Every command here returns void, unlike Fetch2, whose commands return the Fetch instance so that
 * calls can be chained.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Fetch} (Fetch2 is not served): the downloader's
 * commands, with the members the app calls. Results and errors come back through the callbacks
 * on the main thread.
 */
public interface Fetch {

    boolean isClosed();

    void close();

    FetchConfiguration getFetchConfiguration();

    void addListener(FetchListener listener);

    void enqueue(Request request, Func<? super Request> func, Func<? super Error> func2);

    void getDownloads(Func<? super List<Download>> func);

    void pause(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2);

    void resume(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2);

    void retry(int id, Func<? super Download> func, Func<? super Error> func2);

    void remove(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2);

    void delete(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2);

    void replaceExtras(int id, Extras extras, Func<? super Download> func, Func<? super Error> func2);

    void renameCompletedDownloadFile(int id, String newFileName, Func<? super Download> func,
            Func<? super Error> func2);

    void getServerResponse(String url, Map<String, String> headers, Func<? super Downloader.Response> func,
            Func<? super Error> func2);

    void setDownloadConcurrentLimit(int downloadConcurrentLimit);
}
