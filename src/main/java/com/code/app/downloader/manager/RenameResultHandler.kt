/*
 * Finishes renaming a download's file. On failure the callback gets no new update, and listeners
 * get ERROR with an exception naming the target file. On success downloads are reloaded, the old
 * and new paths are rescanned, and the refreshed update goes to the callback.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.MediaScanListener
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import android.media.MediaScannerConnection
import java.io.File

class RenameResultHandler(
    private val callback: (DownloadUpdate, DownloadUpdate?) -> Unit,
    private val downloadUpdate: DownloadUpdate,
    private val downloadManager: DownloadManagerImpl,
    private val downloadId: Int,
    private val newFile: String,
    private val oldFile: String?
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            // The callback runs before the error is reported, and the ERROR event is skipped if
            // the manager no longer knows the id.
            callback.invoke(downloadUpdate, null)
            downloadManager.findDownload(downloadId)?.let {
                it.error = Exception("Could not rename file to ${File(newFile).name}", throwable)
                downloadManager.notifyListeners(DownloadStatus.ERROR, it)
            }
            return
        }
        // The lookup, the scans and the callback run inside the completion lambda so they see the
        // reloaded downloads.
        downloadManager.loadDownloadsWithDefaults(false, 0, Int.MAX_VALUE) { _, _ ->
            val found = downloadManager.findDownload(downloadId)
            if (oldFile != null) {
                MediaScannerConnection.scanFile(downloadManager.context, arrayOf(oldFile), null, MediaScanListener())
            }
            found?.downloadFile?.let { path ->
                MediaScannerConnection.scanFile(downloadManager.context, arrayOf(path), null, MediaScanListener())
            }
            callback.invoke(downloadUpdate, found)
        }
    }
}
