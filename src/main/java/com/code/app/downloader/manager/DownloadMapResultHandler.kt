/*
 * Handles the outcome of a headers lookup for one download: with headers it resolves the file name
 * and content type and launches DownloadFileTask on the IO dispatcher in the manager's scope;
 * without headers it stores the error on the update, notifies listeners with ERROR and logs. The
 * contentLength argument is never read.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.model.DownloadData
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.code.data.datastore.MultiLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadMapResultHandler(
    private val owner: DownloadManagerImpl,
    private val downloadUpdate: DownloadUpdate,
    private val downloadData: DownloadData,
) : (Map<String, String>?, Long, Throwable?) -> Unit {

    override fun invoke(
        headers: Map<String, String>?,
        contentLength: Long,
        err: Throwable?,
    ) {
        if (headers != null) {
            val fileName = owner.resolveFileName(
                downloadData.downloadUrl, headers
            )
            val contentType = owner.getContentType(headers)

            // Launched rather than run inline, so the file transfer runs off the calling thread.
            owner.scope.launch(
                Dispatchers.IO,
                block = DownloadFileTask(
                    owner,
                    downloadData,
                    fileName,
                    downloadUpdate,
                    contentType
                )
            )
        } else {
            downloadUpdate.error = err
            owner.notifyListeners(DownloadStatus.ERROR, downloadUpdate)
            MultiLogger.logError()
        }
    }
}
