package com.code.app.downloader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.code.app.downloader.model.DownloadSummary

/**
 * Summaries go to errorSink and are dropped when no sink is set.
 */
internal fun DownloadCommandProcessor.dispatchSummary(summary: DownloadSummary) {
    errorSink?.invoke(summary)
}

/**
 * Launchable form of [dispatchSummary] for the processor's Java code; the last constructor
 * argument is not used.
 */
class DownloadSummaryDispatch(
    private val processor: DownloadCommandProcessor,
    private val summary: DownloadSummary,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = processor.dispatchSummary(summary)
}
