package com.code.app.downloader.hls

import com.code.app.downloader.hls.db.dao.DownloadDaoImpl
import download.HlsDownload as Download
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.AppLogHolder as AppLog

internal suspend fun HlsDownloadManager.DeleteDownloadsCoroutine(ids: Array<out Download>, onDone: (() -> Unit)?) {
    if (database.isOpen) {
        try {
            downloadDao.insertAll(ids)
        } catch (e: Throwable) {
            AppLog.logger.logError()
            // One retry, only when handleDbError returns true; a failing retry propagates and
            // skips onDone.
            if (handleDbError(e)) {
                downloadDao.insertAll(ids)
            }
        }
    }
    onDone?.invoke()
}

/** Saves the records through the DAO's insert. */
internal suspend fun DownloadDaoImpl.insertAll(items: Array<out Download>): Any? =
    insertItems(arrayOf(*items))

/**
 * Launchable form of [DeleteDownloadsCoroutine] (which saves the given records) for the manager's
 * Java code; the last constructor argument is not used.
 */
internal class DeleteDownloadsCoroutine(
    private val manager: HlsDownloadManager,
    private val ids: Array<out Download>,
    private val onDone: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.DeleteDownloadsCoroutine(ids, onDone)
}
