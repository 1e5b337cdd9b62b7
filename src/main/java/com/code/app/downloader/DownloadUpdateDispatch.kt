package com.code.app.downloader

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.code.app.downloader.model.DownloadUpdate
import java.io.Serializable

/**
 * Runs on the caller's thread, with no launch, and does nothing when updateFlow is null.
 */
internal fun DownloadCommandProcessor.dispatchUpdate(downloadUpdate: DownloadUpdate, extras: Serializable?) {
    updateFlow?.invoke(downloadUpdate, extras)
}

/**
 * Launchable form of [dispatchUpdate] for the manager's Java code; the last constructor argument
 * is not used.
 */
class DownloadUpdateDispatch(
    private val processor: DownloadCommandProcessor,
    private val downloadUpdate: DownloadUpdate,
    private val extras: Serializable?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = processor.dispatchUpdate(downloadUpdate, extras)
}
