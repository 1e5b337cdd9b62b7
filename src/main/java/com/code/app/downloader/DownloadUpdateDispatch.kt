package com.code.app.downloader

import com.code.app.downloader.model.DownloadUpdate
import java.io.Serializable

/**
 * Runs on the caller's thread, with no launch, and does nothing when updateFlow is null.
 */
internal fun DownloadCommandProcessor.dispatchUpdate(downloadUpdate: DownloadUpdate, extras: Serializable) {
    updateFlow?.invoke(downloadUpdate, extras)
}
