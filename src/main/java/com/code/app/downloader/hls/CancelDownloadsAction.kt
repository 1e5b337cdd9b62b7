package com.code.app.downloader.hls

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CancelDownloadsAction(
    private val downloadIds: List<Int>,
    private val manager: HlsDownloadManager
) : suspend (CoroutineScope) -> Unit {
    /** The form the manager's Java code builds; the last argument is not used. */
    constructor(downloadIds: List<Int>, manager: HlsDownloadManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(downloadIds, manager)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        for (id in downloadIds) {
            // Each id in the list gets refreshTask in order. An empty list does nothing.
            manager.refreshTask(id)
        }
    }
}
