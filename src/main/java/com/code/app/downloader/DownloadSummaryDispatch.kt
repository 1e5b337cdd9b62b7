package com.code.app.downloader

import com.code.app.downloader.model.DownloadSummary

/**
 * Summaries go to errorSink and are dropped when no sink is set.
 */
internal fun DownloadCommandProcessor.dispatchSummary(summary: DownloadSummary) {
    errorSink?.invoke(summary)
}
