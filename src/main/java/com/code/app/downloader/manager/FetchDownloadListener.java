/*
 * Each Fetch callback is matched to the manager's tracked download by its Fetch id. Added, paused,
 * resumed and cancelled events go through announce, which notifies the manager's listeners and
 * then saves the download list. Queue, start, progress, completion and error events go to a
 * DownloadActions built on the same manager. Removal and deletion set the status on the manager
 * directly.
 */
package com.code.app.downloader.manager;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;

/**
 * Turns the events of the plain-file downloader (Fetch) into DownloadUpdate changes and listener
 * notifications, as {@link DownloadActions} does for HLS downloads. Downloads the manager does not
 * track are ignored. The manager builds it with mode 0, the only mode.
 */
public final class FetchDownloadListener implements FetchListener {

    public final DownloadManagerImpl manager;
    public final int mode;
    private final DownloadActions actions;

    public FetchDownloadListener(DownloadManagerImpl manager, int mode) {
        this.manager = manager;
        this.mode = mode;
        this.actions = new DownloadActions(manager);
    }

    /**
     * When the manager has no entry for the id, nothing is notified or saved; listeners are told
     * before the list is persisted.
     */
    private void announce(Download download, DownloadStatus status) {
        DownloadUpdate update = manager.findDownload(download.getId());
        if (update != null) {
            DownloadManagerImpl.notifyListeners(manager, status, update);
            DownloadManagerImpl.persistDownloads(manager);
        }
    }

    @Override
    public void onAdded(Download download) {
        announce(download, DownloadStatus.ADDED);
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        actions.requeue(download.getId());
    }

    @Override
    public void onStarted(Download download) {
        actions.start(download.getId());
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        long total = download.getTotal();
        // 250 of 1000 bytes gives 0.25; a total of 0 or less (unknown size) gives 0 instead of
        // dividing by it.
        float progress = total > 0L ? download.getDownloaded() * 1.0f / total : 0f;
        actions.progress(download.getId(), progress, downloadedBytesPerSecond, download.getDownloaded(), total,
                etaInMilliSeconds);
    }

    @Override
    public void onPaused(Download download) {
        announce(download, DownloadStatus.PAUSED);
    }

    @Override
    public void onResumed(Download download) {
        // A resumed download is reported as QUEUED, not as a running status.
        announce(download, DownloadStatus.QUEUED);
    }

    @Override
    public void onCompleted(Download download) {
        DownloadUpdate update = manager.findDownload(download.getId());
        // The final byte counts and full progress are set on the tracked entry before its file
        // info is updated; updateFileInfo is still called when the manager tracks no entry for the
        // id.
        if (update != null) {
            update.setDownloadedBytes(download.getDownloaded());
            update.setTotalSize(download.getTotal());
            update.setDownloadProgress(1f);
        }
        actions.updateFileInfo(download.getId(), download.getFileUri(),
                DownloadManagerImpl.getDownloadPath((hh.a_2) download));
    }

    @Override
    public void onCancelled(Download download) {
        announce(download, DownloadStatus.CANCELLED);
    }

    @Override
    public void onRemoved(Download download) {
        DownloadManagerImpl.updateDownloadStatus(manager, download.getId(), DownloadStatus.REMOVED);
    }

    @Override
    public void onDeleted(Download download) {
        DownloadManagerImpl.updateDownloadStatus(manager, download.getId(), DownloadStatus.DELETED);
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        // The cause is the throwable passed in, else the error's own, else a new exception
        // carrying the error's name, so fail never receives null.
        Throwable cause = throwable != null ? throwable
                : error.getThrowable() != null ? error.getThrowable() : new Exception(error.name());
        actions.fail(cause, download.getId());
    }
}
