/*
 * Loads downloads on the IO dispatcher, swaps them into the manager's queue and then runs the
 * optional callback.
 */
package com.code.app.downloader.hls

import download.HlsDownload
import functions.Action
import logging.AppLogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadDownloadsCoroutine(
    private val manager: HlsDownloadManager,
    private val callback: Action?
) {
    suspend operator fun invoke() {
        val loaded: List<HlsDownload> = try {
            withContext(Dispatchers.IO) { LoadDownloadsCoroutine(manager)() }
        } catch (error: Throwable) {
            AppLogHolder.log.logDebug()
            emptyList()
        }
        // After a load failure the queue is left empty rather than stale.
        manager.queue.clear()
        manager.queue.addAll(loaded)
        callback?.invoke()
    }
}
