package com.code.app.downloader.hls

import entity.Download
import logging.AppLogHolder as AppLog

internal suspend fun HlsDownloadManager.DeleteDownloadsCoroutine(ids: Array<out Download>, onDone: (() -> Unit)?) {
    if (database.isOpen) {
        try {
            downloadDao.insertItems(*ids)
        } catch (e: Throwable) {
            AppLog.logger.logError()
            // One retry, only when handleDbError returns true; a failing retry propagates and
            // skips onDone.
            if (handleDbError(e)) {
                downloadDao.insertItems(*ids)
            }
        }
    }
    onDone?.invoke()
}
