package com.code.app.downloader.hls

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.launch

/**
 * Launches a deletion for each of the given downloads.
 */
internal suspend fun HlsDownloadManager.deleteDownloadsSuspend(
    downloadIds: List<Int>,
) {
    for (id in downloadIds) {
        // Each deletion runs in its own coroutine, so this returns without waiting for any of
        // them.
        scope.launch {
            deleteDownloadSuspend(id)
        }
    }
}

/**
 * Launchable form of [deleteDownloadsSuspend] for the manager's Java code; the last constructor
 * argument is not used.
 */
internal class DeleteDownloadsSuspend(
    private val downloadIds: List<Int>,
    private val manager: HlsDownloadManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.deleteDownloadsSuspend(downloadIds)
}
