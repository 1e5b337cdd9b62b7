/*
 * When invoked, ignores the list and summary it is given and looks up the manager's update for the
 * new record. It then asks the media scanner to index the new file and the old path, and passes
 * the original update and the found one to the callback.
 */
package com.code.app.downloader.manager

import android.media.MediaScannerConnection
import com.code.app.downloader.MediaScanListener
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate
import com.tonyodev.fetch2.database.d_2
import com.tonyodev.fetch2.Download as DownloadRecord

class DownloadScanCallback(
    private val downloadManager: DownloadManagerImpl,
    private val newDownload: DownloadRecord,
    private val oldFile: String,
    private val callback: (DownloadUpdate, DownloadUpdate?) -> Unit,
    private val downloadUpdate: DownloadUpdate
) : (List<*>, DownloadSummary) -> Unit {
    override fun invoke(list: List<*>, summary: DownloadSummary) {
        // The lookup key comes from d_2.o, so the cast throws ClassCastException if the record is
        // not a d_2.
        val downloadedFile = downloadManager.findDownload((newDownload as d_2).o())
        downloadedFile?.downloadFile?.let { path ->
            MediaScannerConnection.scanFile(downloadManager.context, arrayOf(path), null, MediaScanListener())
        }
        // The old path is scanned even when no update was found, and in that case the callback
        // receives null as its second argument.
        MediaScannerConnection.scanFile(downloadManager.context, arrayOf(oldFile), null, MediaScanListener())
        callback.invoke(downloadUpdate, downloadedFile)
    }
}
