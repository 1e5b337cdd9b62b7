package com.code.app.downloader.hls

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import logging.AppLogHolder
import com.code.app.downloader.model.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a download and its file, notifies listeners and starts the next queued download.
 */
internal suspend fun HlsDownloadManager.deleteDownloadSuspend(downloadId: Int) {
    // Any throw below is logged and swallowed, so a failure here skips the removal and the queue
    // restart that follow.
    try {
        val entity = queue.find { it.uid == downloadId }
        val fileToDelete = entity?.downloadFile
        if (fileToDelete != null) {
            withContext(Dispatchers.IO) { ResolveFileUriCoroutine(fileToDelete) }
        }

        withContext(Dispatchers.IO) { GetDownloadFileCoroutine(downloadId) }

        for (l in listeners) {
            l.manager.notifyStatus(downloadId, DownloadStatus.DELETED)
        }

        // This runs only after the file steps and listener notices finish without throwing.
        removeDownload(downloadId)
        startQueued()
    } catch (e: Throwable) { AppLogHolder.log(e) }
}

/**
 * Launchable form of [deleteDownloadSuspend] for the manager's Java code; the last constructor
 * argument is not used.
 */
internal class DeleteDownloadSuspend(
    private val manager: HlsDownloadManager,
    private val downloadId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.deleteDownloadSuspend(downloadId)
}

/** Drops the record of the download from the queue and from the database. */
internal fun HlsDownloadManager.removeDownload(downloadId: Int) {
    val entries = queue.filter { it.uid == downloadId }
    queue.removeAll(entries.toSet())
    for (entry in entries) {
        downloadDao.deleteAdapter.handle(entry)
    }
}
