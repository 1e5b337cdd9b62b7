/*
 * Maps the outcome of a step to listener events: a null throwable reports the update as QUEUED,
 * while a failure is stored on the update, reported as ERROR and logged.
 */
package com.code.app.downloader.manager

import logging.AppLogHolder
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate

class DownloadErrorHandler(
    private val downloadManager: DownloadManagerImpl,
    private val downloadUpdate: DownloadUpdate
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            downloadManager.notifyListeners(DownloadStatus.QUEUED, downloadUpdate)
        } else {
            // The error is set before notifying so that listeners already see it on the update
            // they receive.
            downloadUpdate.error = throwable
            downloadManager.notifyListeners(DownloadStatus.ERROR, downloadUpdate)
            AppLogHolder.logger.logError()
        }
    }
}
