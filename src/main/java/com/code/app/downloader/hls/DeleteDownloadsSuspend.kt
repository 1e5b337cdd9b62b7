package com.code.app.downloader.hls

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
