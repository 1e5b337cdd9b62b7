package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.FetchListener} (Fetch2 is not served): the
 * events of every download, called on the main thread.
 */
public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onStarted(Download download);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCompleted(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);

    void onError(Download download, Error error, Throwable throwable);
}
