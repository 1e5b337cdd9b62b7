/*
 * Parses the playlist on the IO dispatcher, then signals completion through onComplete. On any
 * failure it restarts the fetcher while attempts is below 2. After that it sends a DownloadError
 * with the last response code, or -1 if there is none, to the callback and to the task's segment
 * listener.
 */
package com.code.app.downloader.hls

import errors.DownloadError
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogHolder as AppLog

internal suspend fun HlsSegmentFetcher.RetryDownloadCoroutine(task: HlsDownloadTask) {
    try {
        withContext(Dispatchers.IO) {
            ParsePlaylistCoroutine(task)
        }
        HlsSegmentFetcher.onComplete(this)
    } catch (e: Throwable) {
        AppLog.logger.logError()
        // Starting from 0, two restarts happen before the error is reported.
        if (attempts < 2) {
            attempts++
            AppLog.logger.log()
            start()
        } else {
            var error = DownloadError(e, responseCode ?: -1)
            callback?.invoke(null, error)
            task.segmentListener?.let { it.onError(error, task.downloadId) }
        }
    }
}

/**
 * Launchable form of [RetryDownloadCoroutine] for the fetcher's Java code; the last constructor
 * argument is not used.
 */
internal class RetryDownloadCoroutine(
    private val fetcher: HlsSegmentFetcher,
    private val task: HlsDownloadTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetcher.RetryDownloadCoroutine(task)
}
