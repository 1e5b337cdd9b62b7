/*
 * Reacts to Fetch results while bringing a download back. In mode 0 it receives the download
 * looked up by id: a completed download whose file is missing is enqueued again with
 * REPLACE_EXISTING and a mode-1 handler as its success callback, while any other found download is
 * retried by id. Mode 1 runs once that enqueue succeeds: it reloads the manager's downloads, marks
 * the update's file as present, tells listeners it is QUEUED and cancels image loading for the id.
 */
package com.code.app.downloader.manager;

import android.content.Context;

import callbacks.RetryCallback;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;
import app.download.helpers.ImageLoader;

import java.io.File;

public final class DownloadCompletionHandler implements Func2, Func {

    public final DownloadManagerImpl manager;

    public final int downloadId;

    public final DownloadUpdate downloadUpdate;

    // 0: handles a looked-up download, 1: handles a re-enqueued request
    public final int mode;

    /**
     * Argument order (manager, id, update) selects mode 0; the other constructor takes the same
     * values as (manager, update, id) and selects mode 1, so swapping arguments changes behaviour.
     */
    public DownloadCompletionHandler(DownloadManagerImpl manager, int downloadId, DownloadUpdate downloadUpdate) {
        this.mode = 0;
        this.manager = manager;
        this.downloadId = downloadId;
        this.downloadUpdate = downloadUpdate;
    }

    @Override
    public final void call(Object obj) {
        switch (this.mode) {
            case 0: {
                DownloadManagerImpl manager = this.manager;
                int downloadId = this.downloadId;
                DownloadUpdate downloadUpdate = this.downloadUpdate;
                // A null download means the lookup found nothing, and then the handler does
                // nothing.
                Download download = (Download) obj;

                if (download != null) {
                    // The cast assumes Fetch hands back its DownloadInfo implementation; any other
                    // Download type throws ClassCastException here.
                    DownloadInfo originalDownload = (DownloadInfo) download;
                    // A completed download whose file is gone gets enqueued again, anything else is retried
                    if (originalDownload.getStatus() == Status.COMPLETED
                            && !new File(originalDownload.getFile()).exists()) {
                        // REPLACE_EXISTING lets the new enqueue replace the stored record that
                        // still describes this request.
                        originalDownload.getRequest().setEnqueueAction(EnqueueAction.REPLACE_EXISTING);
                        Fetch fetch = manager.getFetch();
                        Request requestData = originalDownload.getRequest();
                        // Built with (manager, update, id), so this handler runs in mode 1 once
                        // the enqueue succeeds.
                        DownloadCompletionHandler enqueuedHandler = new DownloadCompletionHandler(manager, downloadUpdate, downloadId);
                        DownloadCallback errorCallback = new DownloadCallback(manager, 0, downloadUpdate);
                        fetch.enqueue(requestData, enqueuedHandler, errorCallback);
                    } else {
                        Fetch fetch = manager.getFetch();
                        RetryCallback retryCallback = new RetryCallback(manager, downloadId);
                        DownloadCallback errorCallback = new DownloadCallback(manager, 1, downloadUpdate);
                        fetch.retry(downloadId, retryCallback, errorCallback);
                    }
                }
                return;
            }
            default: {
                DownloadManagerImpl manager = this.manager;

                DownloadManagerImpl.loadDownloadsWithDefaults(manager, false, 0, Integer.MAX_VALUE, null, 120);

                DownloadUpdate downloadUpdate = this.downloadUpdate;
                // A null update skips the listener notice, but image loading is still cancelled
                // below.
                if (downloadUpdate != null) {
                    downloadUpdate.setDownloadFileExist(true);
                    DownloadManagerImpl.notifyListeners(
                            manager,
                            DownloadStatus.QUEUED,
                            downloadUpdate);
                }

                Context context_ = manager.context;
                ImageLoader.cancel(context_, this.downloadId);
                return;
            }
        }
    }

    public DownloadCompletionHandler(DownloadManagerImpl manager, DownloadUpdate downloadUpdate, int downloadId) {
        this.mode = 1;
        this.manager = manager;
        this.downloadUpdate = downloadUpdate;
        this.downloadId = downloadId;
    }
}
