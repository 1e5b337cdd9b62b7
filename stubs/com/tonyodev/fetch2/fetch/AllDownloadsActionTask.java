package com.tonyodev.fetch2.fetch;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

import java.util.List;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the name the
 * app posts it by: runs the bulk action on the command thread and hands its result, or the error,
 * to the callbacks on the main thread.
 */
public final class AllDownloadsActionTask implements Runnable {

    private final AllDownloadsAction action;
    private final FetchImpl fetch;
    private final Func<? super Error> onError;
    private final Func<? super List<Download>> onResult;

    public AllDownloadsActionTask(AllDownloadsAction action, FetchImpl fetch, Func<? super Error> onError,
            Func<? super List<Download>> onResult) {
        this.action = action;
        this.fetch = fetch;
        this.onError = onError;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            List<Download> result = action.run();
            if (onResult != null) {
                handler.post(() -> onResult.call(result));
            }
        } catch (Throwable throwable) {
            Error error = Error.UNKNOWN.withThrowable(throwable);
            if (onError != null) {
                handler.post(() -> onError.call(error));
            }
        }
    }
}
