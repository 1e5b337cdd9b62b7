/*
 * Drives one playlist request for an HlsDownloadTask: start launches RetryDownloadCoroutine on the
 * task's scope and stores its job in task.job. fileInfo begins from the playlist URL and a guessed
 * file name, and onComplete picks which FileInfo to report, a variant chosen by bandwidth when
 * resumed and allowResume are both set, otherwise fileInfo itself. The chosen entry goes to
 * callback, and with allowResume startJob is called with its URL and media URL. resolveUrl turns
 * references into absolute URLs.
 */
package com.code.app.downloader.hls;

import android.webkit.URLUtil;

import checks.Checks;
import com.code.app.downloader.model.FileInfo;
import com.code.data.datastore.MultiLogger;
import kotlin.jvm.functions.Function2;
import logging.AppLogHolder;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HlsSegmentFetcher {

    public final HlsDownloadTask task;
    public final ArrayList<String> items;
    public final String outputFile;
    public final URL url;
    public final boolean allowResume;
    public Function2 callback;
    public final FileInfo fileInfo;
    public boolean resumed;
    public long offset;
    public int attempts;
    public Integer responseCode;
    public HttpURLConnection connection;

    public HlsSegmentFetcher(HlsDownloadTask task, String outfile, URL url, boolean allowResume, Function2 callback) {
        Checks.checkParameterNotNull(outfile, "outfile");
        this.task = task;
        this.outputFile = outfile;
        this.url = url;
        this.allowResume = allowResume;
        this.callback = callback;
        this.items = new ArrayList<>();

        // URLUtil.guessFileName may return null, which becomes an empty file name.
        String urlString = this.url.toString();
        Checks.checkExpressionNotNull(urlString, "toString(...)");
        String guessFileName = URLUtil.guessFileName(urlString, null, null);
        fileInfo = new FileInfo(
                urlString,
                guessFileName == null ? "" : guessFileName,
                0,
                false, null, null, null, null, null, null, null, null,
                true,
                false,
                false,
                true,
                false, null,
                0,
                false,
                false, null, false, 0, null, 0, null);
    }

    /**
     * The local fileInfo is swapped for the chosen variant while self.fileInfo stays unchanged;
     * callback, if set, is invoked exactly once per branch.
     */
    public static final void onComplete(HlsSegmentFetcher self) {
        FileInfo fileInfo = self.fileInfo;
        if (self.resumed) {
            // With task.elapsedMillis at 0 or below, variants with bandwidths 800000, 2500000 and
            // 2500000 yield the second, since the strict less-than keeps the earlier of equal
            // maxima.
            if (self.task.elapsedMillis <= 0L && self.allowResume) {
                // nothing selected yet: take the variant with the largest bandwidth
                List items = fileInfo.getVariants();
                if (items != null) {
                    Iterator iterator = ((Iterable) items).iterator();
                    Object obj;
                    if (!iterator.hasNext()) {
                        obj = null;
                    } else {
                        obj = iterator.next();
                        if (iterator.hasNext()) {
                            long a7 = ((FileInfo) obj).getBandwidth();
                            do {
                                Object obj2 = iterator.next();
                                long a8 = ((FileInfo) obj2).getBandwidth();
                                if (a7 < a8) {
                                    obj = obj2;
                                    a7 = a8;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    FileInfo maxSizeFileInfo = (FileInfo) obj;
                    // A null or empty variant list leaves fileInfo itself as the choice.
                    if (maxSizeFileInfo != null) {
                        fileInfo = maxSizeFileInfo;
                    }
                }
                Function2 listener = self.callback;
                if (listener != null) {
                    listener.invoke(fileInfo, null);
                }
                self.task.startJob(self.outputFile, fileInfo.getUrl(), fileInfo.getMediaUrl());
            } else if (self.allowResume) {
                // pick the variant matching the stored selection
                List items = fileInfo.getVariants();
                if (items != null) {
                    Iterator iterator = ((Iterable) items).iterator();
                    Object obj = null;
                    // The first variant whose bandwidth equals task.elapsedMillis wins; with no
                    // match fileInfo itself is used.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (((FileInfo) next).getBandwidth() ==
                                self.task.elapsedMillis) {
                            obj = next;
                            break;
                        }
                    } while (true);
                    FileInfo headInfoFileInfo = (FileInfo) obj;
                    if (headInfoFileInfo != null) {
                        fileInfo = headInfoFileInfo;
                    }
                }
                Function2 listener = self.callback;
                if (listener != null) {
                    listener.invoke(fileInfo, null);
                }

                self.task.startJob(self.outputFile, fileInfo.getUrl(),
                        fileInfo.getMediaUrl());
            } else {
                Function2 listener = self.callback;
                if (listener != null) {
                    listener.invoke(fileInfo, null);
                }
            }
        } else {
            // Without resumed no variant is chosen; fileInfo is reported as it stands.
            if (self.allowResume) {
                Function2 listener = self.callback;
                if (listener != null) {
                    listener.invoke(fileInfo, null);
                }
                self.task.startJob(self.outputFile, fileInfo.getUrl(),
                        fileInfo.getMediaUrl());
            } else {
                Function2 listener = self.callback;
                if (listener != null) {
                    listener.invoke(fileInfo, null);
                }
            }
        }

        // Cleared so a later call cannot invoke the same callback again.
        self.callback = null;
    }

    /**
     * Returns null when resolution fails, so callers must check; an absolute url ignores
     * currentUrl entirely.
     */
    public static final URL resolveUrl(HlsSegmentFetcher self, String url, URL currentUrl) {
        URL newUrl;
        // A relative URL is resolved against currentUrl, as a root-relative "/a/b.m3u8" or a
        // "../b.m3u8" needs.
        try {
            newUrl = new URL(currentUrl, url);
        } catch (MalformedURLException ex) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
            newUrl = null;
        }

        return newUrl;
    }

    public final void start() {
        HlsDownloadTask task = this.task;
        // Replaces any job already stored in task.job.
        task.job = kotlinx.coroutines.b0_2.u(task.scope, null, 0, new RetryDownloadCoroutine(this, task, null), 3);
    }
}
