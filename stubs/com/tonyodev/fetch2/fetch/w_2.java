package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: renames the file of a completed download.
 */
public final class w_2 implements Runnable {

    private final FetchImpl fetch;
    private final int id;
    private final String newFileName;
    private final Func<? super com.tonyodev.fetch2.Download> onResult;
    private final Func<? super com.tonyodev.fetch2.Error> onError;

    public w_2(FetchImpl fetch, int id, String newFileName, Func<? super com.tonyodev.fetch2.Download> onResult, Func<? super com.tonyodev.fetch2.Error> onError) {
        this.fetch = fetch;
        this.id = id;
        this.newFileName = newFileName;
        this.onResult = onResult;
        this.onError = onError;
    }

    @Override
    public void run() {
        fetch.renameCompletedDownloadFile(id, newFileName, onResult, onError);
    }
}
