/*
 * Turns lifecycle callbacks for HLS downloads, keyed by an integer uid, into updates on the
 * manager's queued HlsDownload records and on the registered DownloadActions listeners. Each
 * handler finds the record by scanning the manager's queue for the first entry with the same uid,
 * changes its status and counters, and saves it. Most handlers then pass the event on to every
 * listener. Non-zero modes drive the record's main status, while mode 0 only writes the separate
 * media counters and reports errors. Completion and error also call startQueued on the manager,
 * and completion first removes the finished entry from activeTasks while holding the manager's
 * lock.
 */
package com.code.app.downloader.hls;

import android.content.Context;
import android.net.Uri;

import com.code.app.downloader.manager.DownloadActions;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;

import download.HlsDownload;

import java.util.Iterator;

public final class HlsDownloadListener {
    // Mode 0 only handles progress and error events.
    public final int mode;
    /**
     * Manager whose queue, listeners, context and activeTasks every handler reads and changes.
     * Handlers never copy that state.
     */
    public final HlsDownloadManager download;

    public HlsDownloadListener(HlsDownloadManager hlsDownloadManager, int mode) {
        this.mode = mode;
        this.download = hlsDownloadManager;
    }

    /**
     * In mode 0 this does nothing. Otherwise it marks the matched record complete, clears the uid
     * from activeTasks and asks the manager to start queued work, even when no record matched.
     */
    public final void onDownloadComplete(int uid, Uri uri, String filePath, long totalSize) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Linear search that stops at the first entry whose uid matches. obj stays null
                // when none does, so one pass costs O(n) in the queue length.
                Iterator it = this.download.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    HlsDownloadManager hlsDownloadManager = this.download;
                    // Set before the path check, so the record is flagged even when no file path
                    // was reported.
                    hlsDownload.isSelected = true;
                    // A null or empty path skips both the COMPLETED status and updateFileInfo. The
                    // record is still passed to scheduleSave below.
                    if (filePath != null && filePath.length() != 0) {
                        Context context = hlsDownloadManager.context;
                        String packageName = context.getPackageName();
                        // Files inside the app-specific data directory are not marked as completed here
                        if (!kotlin.text.q_2.K(filePath, "/Android/data/" + packageName, true)) {
                            hlsDownload.status = "COMPLETED";
                            hlsDownload.downloadFile = filePath;
                            if (uri != null) {
                                hlsDownload.fileUri = uri.toString();
                            }
                            // A totalSize of zero or less keeps the earlier byte counts. A
                            // positive one sets both counts to it, so 5000 gives downloadedBytes =
                            // totalSize = 5000.
                            if (totalSize > 0) {
                                hlsDownload.downloadedBytes = totalSize;
                                hlsDownload.totalSize = totalSize;
                            }
                            Iterator<DownloadActions> it2 = hlsDownloadManager.listeners.iterator();
                            while (it2.hasNext()) {
                                it2.next().updateFileInfo(uid, uri, filePath);
                            }
                        }
                    }
                    // Runs for any matched record, whether or not the status became COMPLETED.
                    hlsDownloadManager.scheduleSave(hlsDownload);
                }
                HlsDownloadManager hlsDownloadManager2 = this.download;
                // activeTasks is changed only while holding the manager's monitor. This removal
                // runs before startQueued, so that call sees the list without this uid.
                synchronized (hlsDownloadManager2) {
                    hlsDownloadManager2.activeTasks.removeIf(activeTask -> activeTask.downloadId == uid);
                }
                this.download.startQueued();
                return;
        }
    }

    /**
     * In non-zero modes, sets the record to CONNECTING and tells each listener's manager about the
     * uid.
     */
    public final void onConnecting(int uid) {
        switch (this.mode) {
            case 0:
                return;
            default:
                HlsDownloadManager hlsDownloadManager = this.download;
                Iterator it = hlsDownloadManager.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    hlsDownload.status = "CONNECTING";
                    hlsDownload.isSelected = true;
                    hlsDownloadManager.scheduleSave(hlsDownload);
                }
                // A listener is skipped when its manager's findDownload returns null for this uid.
                // Otherwise the update is flagged as having a file, CONNECTING is sent to that
                // manager's listeners, and that manager's downloads are persisted.
                Iterator it2 = hlsDownloadManager.listeners.iterator();
                while (it2.hasNext()) {
                    DownloadActions downloadActions = (DownloadActions) it2.next();
                    DownloadManagerImpl downloadManagerImpl = downloadActions.manager;
                    DownloadUpdate findDownload = downloadManagerImpl.findDownload(uid);
                    if (findDownload != null) {
                        findDownload.setDownloadFileExist(true);
                        DownloadManagerImpl.notifyListeners(downloadActions.manager, DownloadStatus.CONNECTING, findDownload);
                        DownloadManagerImpl.persistDownloads(downloadManagerImpl);
                    }
                }
                return;
        }
    }

    /**
     * In non-zero modes, marks the record DOWNLOADING and calls start(uid) on every listener, even
     * when no record matched.
     */
    public final void onDownloading(int uid) {
        switch (this.mode) {
            case 0:
                return;
            default:
                HlsDownloadManager hlsDownloadManager = this.download;
                Iterator it = hlsDownloadManager.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    hlsDownload.status = "DOWNLOADING";
                    hlsDownload.isSelected = true;
                    hlsDownloadManager.scheduleSave(hlsDownload);
                }
                Iterator it2 = hlsDownloadManager.listeners.iterator();
                while (it2.hasNext()) {
                    ((DownloadActions) it2.next()).start(uid);
                }
                return;
        }
    }

    /**
     * Both branches run the same steps, so mode does not change how an error is handled. Unlike
     * the other handlers, isSelected is left as it is.
     */
    public final void onError(Throwable error, int uid) {
        switch (this.mode) {
            case 0:
                HlsDownloadManager hlsDownloadManager = this.download;
                Iterator it = hlsDownloadManager.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    hlsDownload.status = "ERROR";
                    hlsDownloadManager.scheduleSave(hlsDownload);
                }
                // Queued work is started before any listener hears of the failure, and activeTasks
                // is not touched here.
                hlsDownloadManager.startQueued();
                Iterator<DownloadActions> it2 = hlsDownloadManager.listeners.iterator();
                while (it2.hasNext()) {
                    it2.next().fail(error, uid);
                }
                return;
            default:
                HlsDownloadManager hlsDownloadManager2 = this.download;
                Iterator it3 = hlsDownloadManager2.queue.iterator();
                Object obj2 = null;
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Object next2 = it3.next();
                    if (((HlsDownload) next2).uid == uid) {
                        obj2 = next2;
                        break;
                    }
                }
                HlsDownload hlsDownload2 = (HlsDownload) obj2;
                if (hlsDownload2 != null) {
                    hlsDownload2.status = "ERROR";
                    hlsDownloadManager2.scheduleSave(hlsDownload2);
                }
                hlsDownloadManager2.startQueued();
                Iterator<DownloadActions> it4 = hlsDownloadManager2.listeners.iterator();
                while (it4.hasNext()) {
                    it4.next().fail(error, uid);
                }
                return;
        }
    }

    /**
     * Same pattern as onConnecting with status PROCESSING, but it does not set the file-exists
     * flag on the update.
     */
    public final void onProcessing(int uid) {
        switch (this.mode) {
            case 0:
                return;
            default:
                HlsDownloadManager hlsDownloadManager = this.download;
                Iterator it = hlsDownloadManager.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    hlsDownload.status = "PROCESSING";
                    hlsDownload.isSelected = true;
                    hlsDownloadManager.scheduleSave(hlsDownload);
                }
                Iterator it2 = hlsDownloadManager.listeners.iterator();
                while (it2.hasNext()) {
                    DownloadActions downloadActions = (DownloadActions) it2.next();
                    DownloadManagerImpl downloadManagerImpl = downloadActions.manager;
                    DownloadUpdate findDownload = downloadManagerImpl.findDownload(uid);
                    if (findDownload != null) {
                        DownloadManagerImpl.notifyListeners(downloadActions.manager, DownloadStatus.PROCESSING, findDownload);
                        DownloadManagerImpl.persistDownloads(downloadManagerImpl);
                    }
                }
                return;
        }
    }

    /**
     * Mode 0 writes only the media counters and sends nothing to listeners. Other modes write the
     * main counters, choose the status from progress, and notify every listener.
     */
    public final void onProgress(int uid, float progress, long speed, long downloadedBytes, long totalBytes, long remainingTimeMs, int downloadedSegments, int totalSegments, long startTime) {
        String nextStatus;
        switch (this.mode) {
            case 0:
                HlsDownloadManager hlsDownloadManager = this.download;
                Iterator it = hlsDownloadManager.queue.iterator();
                Object obj = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((HlsDownload) next).uid == uid) {
                        obj = next;
                        break;
                    }
                }
                HlsDownload hlsDownload = (HlsDownload) obj;
                if (hlsDownload != null) {
                    hlsDownload.isSelected = true;
                    // Mode 0 writes the media fields, so the main downloadedBytes and totalSize
                    // written by other modes keep their values.
                    hlsDownload.mediaDownloadedBytes = downloadedBytes;
                    hlsDownload.mediaTotalSize = totalBytes;
                    hlsDownload.downloadedMediaSegments = downloadedSegments;
                    hlsDownload.totalMediaSegments = totalSegments;
                    // The startTime argument is stored as the segment file position.
                    hlsDownload.downloadedMediaSegmentsFilePos = startTime;
                    // saveDownloads runs at once for every progress tick instead of going through
                    // scheduleSave.
                    HlsDownloadManager.saveDownloads(hlsDownloadManager, new HlsDownload[]{hlsDownload});
                    return;
                }
                return;
            default:
                HlsDownloadManager hlsDownloadManager2 = this.download;
                Iterator it2 = hlsDownloadManager2.queue.iterator();
                Object obj2 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Object next2 = it2.next();
                    if (((HlsDownload) next2).uid == uid) {
                        obj2 = next2;
                        break;
                    }
                }
                HlsDownload hlsDownload2 = (HlsDownload) obj2;
                if (hlsDownload2 != null) {
                    // A progress of 1.0 or more gives COMPLETED, so 1.0 is complete while 0.999
                    // gives DOWNLOADING.
                    if (progress >= 1.0f) {
                        nextStatus = "COMPLETED";
                    } else {
                        nextStatus = "DOWNLOADING";
                    }
                    hlsDownload2.status = nextStatus;
                    hlsDownload2.isSelected = true;
                    hlsDownload2.downloadedBytes = downloadedBytes;
                    hlsDownload2.totalSize = totalBytes;
                    hlsDownload2.downloadedSegments = downloadedSegments;
                    hlsDownload2.totalSegments = totalSegments;
                    hlsDownload2.downloadedSegmentsFilePos = startTime;
                    HlsDownloadManager.saveDownloads(hlsDownloadManager2, new HlsDownload[]{hlsDownload2});
                }
                // Listeners get progress even when no queued record matched, which is not the case
                // in mode 0.
                Iterator it3 = hlsDownloadManager2.listeners.iterator();
                while (it3.hasNext()) {
                    ((DownloadActions) it3.next()).progress(uid, progress, speed, downloadedBytes, totalBytes, remainingTimeMs);
                }
                return;
        }
    }
}
