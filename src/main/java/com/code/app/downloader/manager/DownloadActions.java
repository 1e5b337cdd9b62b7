/*
 * Applies start, progress, requeue, failure and file-info events to the download the manager finds
 * by integer id, then tells listeners the new status and saves the download list. Each method
 * looks the id up through findDownload and changes nothing when no download matches, so events for
 * unknown ids are dropped; fail still logs in that case. Fields are set on the DownloadUpdate
 * before notifyListeners runs, so listeners read the new values, and persistDownloads runs last so
 * the saved copy includes them.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.net.Uri;

import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.data.datastore.MultiLogger;

import logging.AppLogHolder;
import ya.d_2;

public final class DownloadActions {
    /**
     * Shared by every method; each lookup, notification and save goes through this manager.
     */
    public final DownloadManagerImpl manager;

    public DownloadActions(DownloadManagerImpl downloadManager) {
        this.manager = downloadManager;
    }

    /**
     * A null uri, or a null or empty file name, keeps the value already stored; for example file
     * "" with a non-null uri updates only the uri. onDownloadComplete runs whenever the id is
     * found, even if neither value changed.
     */
    public final void updateFileInfo(int id, Uri uri, String file) {
        DownloadManagerImpl downloadManager = this.manager;

        DownloadUpdate findDownload = downloadManager.findDownload(id);
        if (findDownload != null) {
            if (uri != null) {
                findDownload.setDownloadFileUri(uri);
            }
            boolean empty = file == null || file.length() == 0;
            if (!empty) {
                findDownload.setDownloadFile(file);
            }
            DownloadManagerImpl.onDownloadComplete(downloadManager, findDownload);
        }
    }

    /**
     * The error is stored on the download before listeners hear ERROR, so they can read it. The
     * error log line at the end is written even when the id is unknown.
     */
    public final void fail(Throwable error, int id) {
        d_2.n(error, "error");
        DownloadManagerImpl downloadManager = this.manager;

        DownloadUpdate downloadUpdate = downloadManager.findDownload(id);
        if (downloadUpdate != null) {
            downloadUpdate.setError(error);
            DownloadManagerImpl.notifyListeners(downloadManager, DownloadStatus.ERROR, downloadUpdate);
            // With no context the call ends in an exception here, before the notification is
            // shown, before the list is saved and before the log line.
            Context context = downloadManager.context;
            if (context == null) {
                d_2.Z("context");
                throw null;
            }
            DownloadConfig downloadConfig = downloadManager.downloadConfig;
            DownloadNotifications notifier = downloadManager.notifier;
            // The getClass call only makes a null notifier throw here; the notification itself
            // goes through the static method below.
            notifier.getClass();
            DownloadNotifications.showFailNotification(context, downloadConfig, downloadUpdate);
            DownloadManagerImpl.persistDownloads(downloadManager);
        }
        AppLogHolder.instance.getClass();
        MultiLogger.logError();
    }

    public final void progress(int id, float progress, long bytesPerSecond, long downloadedBytes, long totalSize,
            long etaMillis) {
        DownloadManagerImpl downloadManager = this.manager;
        DownloadUpdate update = downloadManager.findDownload(id);
        if (update != null) {
            // Every progress event also marks the file as existing, as start does, and all
            // counters are set before the DOWNLOADING notification.
            update.setDownloadFileExist(true);
            update.setDownloadedBytesPerSecond(bytesPerSecond);
            update.setTotalSize(totalSize);
            update.setDownloadedBytes(downloadedBytes);
            update.setDownloadProgress(progress);
            update.setEtaInMilliSeconds(etaMillis);
            DownloadManagerImpl.notifyListeners(downloadManager, DownloadStatus.DOWNLOADING, update);
            DownloadManagerImpl.persistDownloads(downloadManager);
        }
    }

    public final void requeue(int id) {
        DownloadManagerImpl downloadManager = this.manager;

        DownloadUpdate findDownload = downloadManager.findDownload(id);
        if (findDownload != null) {
            // requeue changes no field itself; the progress counters and any stored error stay as
            // they were.
            DownloadManagerImpl.notifyListeners(downloadManager, DownloadStatus.QUEUED, findDownload);
            DownloadManagerImpl.persistDownloads(downloadManager);
        }
    }

    public final void start(int id) {
        DownloadManagerImpl downloadManager = this.manager;

        DownloadUpdate findDownload = downloadManager.findDownload(id);
        if (findDownload != null) {
            findDownload.setDownloadFileExist(true);
            DownloadManagerImpl.notifyListeners(downloadManager, DownloadStatus.STARTED, findDownload);
            DownloadManagerImpl.persistDownloads(downloadManager);
        }
    }
}
