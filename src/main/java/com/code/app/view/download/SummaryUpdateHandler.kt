/*
 * Stores each summary on the view model before passing it on, so the forwarded callback can read
 * it there.
 */
package com.code.app.view.download

import com.code.app.downloader.model.DownloadSummary

internal class SummaryUpdateHandler(
    private val viewModel: DownloadListViewModel,
    private val summaryUpdate: (DownloadSummary) -> Unit
) : (DownloadSummary) -> Unit {
    override fun invoke(summary: DownloadSummary) {
        viewModel.summary = summary
        summaryUpdate.invoke(summary)
    }
}
