/*
 * Snapshots the manager's queue into DownloadUpdate models for entries of type 0, hands the list
 * to the callback, and then resumes downloads when no task is active. Each model copies the
 * entry's fields and takes its file URI from the stored string or, when that is empty, from the
 * storage helper. Missing region and bandwidth values are replaced with defaults.
 */
package com.code.app.downloader.hls

import logging.AppLogHolder
import android.net.Uri
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.safhelper.StorageHelperHolder
import java.util.Date

/**
 * Passes the queued downloads to the callback as DownloadUpdate models.
 */
class ToUpdatesLambda(
    private val callback: (List<DownloadUpdate>) -> Unit,
    private val manager: HlsDownloadManager,
) : () -> Unit {
    override fun invoke() {
        val list = mutableListOf<DownloadUpdate>()
        for (entry in manager.queue) {
            // Entries of any other type are left out of the list.
            if (entry.type != 0) continue
            val ctx = manager.downloadMapper.context
            val update =
                DownloadUpdate().apply {
                    downloadId = entry.uid
                    val url = entry.downloadUrl
                    downloadUid = url
                    downloadUrl = url
                    downloadOriginalUrl = entry.downloadOriginalUrl
                    downloadTitle = entry.downloadTitle
                    downloadFile = entry.downloadFile
                    val fileUri = entry.fileUri
                    // A resolution failure is logged and leaves downloadFileUri at its default, so
                    // one bad path does not stop the list.
                    if (fileUri.isNullOrEmpty()) {
                        try {
                            val x = StorageHelperHolder.getStorageHelper(ctx)
                            val path = downloadFile
                            val resolved = x.getUriForPath(ctx, path, false)
                            resolved?.let { downloadFileUri = it }
                        } catch (e: Throwable) {
                            AppLogHolder.log(e)
                        }
                    } else {
                        downloadFileUri = Uri.parse(fileUri)
                    }
                    isDownloadFileExist = entry.isSelected
                    downloadGroupUid = entry.downloadGroupUid
                    downloadGroupTitle = entry.downloadGroupTitle
                    downloadMimeType = entry.downloadMimeType
                    downloadThumb = entry.downloadThumb
                    // The stored status string must be a DownloadStatus constant name, such as
                    // "PAUSED", since valueOf throws otherwise.
                    status = DownloadStatus.valueOf(entry.status)
                    metadata = entry.metadata
                    isVideo = entry.isVideo
                    isImage = entry.isImage
                    createdAt = Date(entry.createdAt)
                    // Null region fields become 0 for the length and -1 for start and end, and a
                    // null bandwidth also becomes -1.
                    regionLength = entry.regionLength ?: 0L
                    regionStart = entry.regionStart ?: -1L
                    regionEnd = entry.regionEnd ?: -1L
                    isRegionDownloadable = true
                    bandwidth = entry.bandwidth ?: -1L
                    mediaUrl = entry.mediaUrl
                    downloadProgress = entry.progress
                    // Main and media counts are summed, so 300 downloaded bytes plus 200 media
                    // bytes give 500.
                    downloadedBytes =
                        entry.downloadedBytes + entry.mediaDownloadedBytes
                    totalSize = entry.totalSize + entry.mediaTotalSize
                }
            list.add(update)
        }
        callback.invoke(list)
        // Checked after the callback, so resuming never delays delivery of the list.
        if (manager.activeTasks.isEmpty()) {
            HlsDownloadManager.resumeDownloads(manager)
        }
    }
}
