/*
 * Holds one HLS download's id, file name, byte counts, listeners and coroutine scope, and runs the
 * transfer as a Job in that scope. startJob cancels any earlier job and hands a new
 * DownloadHlsJob, with TaskExceptionHandler, to the scope, keeping the result in job. pause hands
 * CancelDownloadSuspend to the same scope instead of cancelling directly. setStatus copies the
 * status to both workers, and resolveFilePath builds the target path inside the download's folder.
 */
package com.code.app.downloader.hls;

import android.content.Context;

import app.download.helpers.ImageLoader;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.StorageHelperHolder;

import download.HlsDownload;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.k0_2;

public final class HlsDownloadTask {
    public static final int DEFAULT_INDEX = 0;
    public final Context context;
    public final int downloadId;
    public final String fileName;
    public final long totalBytes;
    public final long downloadedBytes;
    public final long elapsedMillis;
    /**
     * The only listener field that is not final, so it can be replaced after construction.
     */
    public HlsDownloadListener segmentListener;
    public final HlsDownloadListener updateListener;
    public final SafManager storageHelper;
    public final CoroutineScope scope;
    public DownloadStatus status;
    public HlsDownloader primaryWorker;
    public HlsDownloader secondaryWorker;
    public Job job;
    public HlsSegmentFetcher currentRequest;
    public HlsDownload downloadItem;

    static {
        new ImageLoader(11, 0);
    }

    public HlsDownloadTask(Context context, int downloadId, String downloadFile, long totalBytes, long downloadedBytes, long elapsedMillis, HlsDownloadListener segmentListener, HlsDownloadListener updateListener, CoroutineScope scope) {
        this.context = context;
        this.downloadId = downloadId;
        this.fileName = downloadFile;
        this.totalBytes = totalBytes;
        this.downloadedBytes = downloadedBytes;
        this.elapsedMillis = elapsedMillis;
        this.segmentListener = segmentListener;
        this.updateListener = updateListener;
        this.storageHelper = StorageHelperHolder.INSTANCE.getStorageHelper(context);
        // A null scope is replaced by one built here, so every task has a scope for startJob and
        // pause.
        if (scope == null) {
            scope = b0_2.b(k0_2.c.plus(b0_2.e()));
        }
        this.scope = scope;
        // Every task starts as ADDED until setStatus changes it.
        this.status = DownloadStatus.ADDED;
    }

    /**
     * Joins the per-download folder with "<|id|>_<fileName>", so id -42 and "a.ts" give
     * "<dir>/42_a.ts". Math.abs(Integer.MIN_VALUE) stays negative, so that id keeps its minus
     * sign.
     */
    public static final String resolveFilePath(HlsDownloadTask task, String fileName) {
        Context context = task.context;
        int downloadId = task.downloadId;
        File dir = ImageLoader.getDownloadDir(context, downloadId);
        String absolutePath = dir.getAbsolutePath();
        SafManager safManager = task.storageHelper;
        // Asks the SAF manager to create the folder only when the path does not exist yet.
        if (!safManager.fileExists(absolutePath)) {
            safManager.createFolder(context, dir);
        }
        int abs = Math.abs(downloadId);
        StringBuilder sb = new StringBuilder();
        sb.append(abs);
        sb.append("_");
        sb.append(fileName);
        String absolutePath2 = new File(dir, sb.toString()).getAbsolutePath();
        return absolutePath2;
    }

    /**
     * Synchronized, so calls on one task do not overlap. It returns once CancelDownloadSuspend has
     * been handed to the scope, which is not necessarily after cancellation finishes.
     */
    public final synchronized void pause() {
        b0_2.u(this.scope, null, 0, new CancelDownloadSuspend(this, null), 3);
    }

    public final void startJob(String dir, String fileName, String url) {
        // Cleared before the old job is cancelled, so the new job does not start with the earlier
        // request.
        this.currentRequest = null;
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        TaskExceptionHandler exceptionHandler = new TaskExceptionHandler(this);
        this.job = b0_2.u(this.scope, exceptionHandler, 0, new DownloadHlsJob(this, url, dir, fileName, null), 2);
    }

    /**
     * primaryWorker's field is set directly while holding its monitor, while secondaryWorker goes
     * through its own setStatus. A null worker is skipped.
     */
    public final void setStatus(DownloadStatus value) {
        this.status = value;
        HlsDownloader hlsDownloader = this.primaryWorker;
        if (hlsDownloader != null) {
            synchronized (hlsDownloader) {
                hlsDownloader.status = value;
            }
        }
        HlsDownloader hlsDownloader2 = this.secondaryWorker;
        if (hlsDownloader2 != null) {
            hlsDownloader2.setStatus(value);
        }
    }

    /** The stored record of this download (downloadItem). */
    public final HlsDownload getEntity() {
        return downloadItem;
    }
}
