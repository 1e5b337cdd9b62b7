package com.code.app.downloader.hls

internal class CancelDownloadsAction(
    private val downloadIds: List<Int>,
    private val manager: HlsDownloadManager
) {
    operator fun invoke() {
        for (id in downloadIds) {
            // Each id in the list gets refreshTask in order. An empty list does nothing.
            manager.refreshTask(id)
        }
    }
}
