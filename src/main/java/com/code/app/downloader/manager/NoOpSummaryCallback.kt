package com.code.app.downloader.manager

import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate

/**
 * Callback that ignores the delivered list and summary and only persists
 * the manager's downloads.
 */
class NoOpSummaryCallback(
    private val owner: DownloadManagerImpl,
) : (List<DownloadUpdate>, DownloadSummary) -> Unit {
    override fun invoke(list: List<DownloadUpdate>, summary: DownloadSummary) {
        // The delivered page and summary are never read. Only the persist call happens.
        DownloadManagerImpl.persistDownloads(owner)
    }
}
