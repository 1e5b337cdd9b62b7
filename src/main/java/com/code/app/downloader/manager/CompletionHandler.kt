/*
 * Turns the outcome of a finished download job into a follow-up: a null throwable passes the
 * download id to ImageLoader with the manager's context, while any throwable reports ERROR with
 * the captured update to the manager's listeners.
 */
package com.code.app.downloader.manager

import app.download.helpers.ImageLoader
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate

class CompletionHandler(
    private val downloadManager: DownloadManagerImpl,
    private val downloadId: Int,
    private val downloadUpdate: DownloadUpdate
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) {
            ImageLoader.onDownloadComplete(downloadManager.context, downloadId)
        } else {
            downloadManager.notifyListeners(DownloadStatus.ERROR, downloadUpdate)
        }
    }
}
