/*
 * Handles uncaught failures of one HlsDownloadTask's coroutines as a context element keyed by
 * CoroutineExceptionHandler.Key. A failure sets ERROR on the task and reaches its segmentListener,
 * unless it is a cancellation.
 */
package com.code.app.downloader.hls;

import com.code.app.downloader.model.DownloadStatus;
import com.code.data.datastore.MultiLogger;
import logging.AppLogHolder;

import java.util.concurrent.CancellationException;

public final class TaskExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final HlsDownloadTask task;

    public TaskExceptionHandler(HlsDownloadTask task) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.task = task;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable e) {
        // A task already CANCELLED, or any CancellationException, is only logged at debug level
        // with its message; status and listener are left alone.
        if (task.status == DownloadStatus.CANCELLED ||
                e instanceof CancellationException) {
            AppLogHolder.logger.getClass();
            MultiLogger.logDebug(new Object[]{e.getMessage()});
        } else {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();

            task.setStatus(DownloadStatus.ERROR);
            HlsDownloadListener listener = task.segmentListener;
            if (listener != null) {
                int downloadId = task.downloadId;
                listener.onError(e, downloadId);
            }
        }
    }
}
