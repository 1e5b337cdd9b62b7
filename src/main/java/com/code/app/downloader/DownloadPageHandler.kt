/*
 * Sends a page of download updates, this handler's fixed page number, the summary's total and the
 * summary itself to the processor's statusSink from a coroutine in the processor's scope; a null
 * sink drops them.
 */
package com.code.app.downloader

import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate
import kotlinx.coroutines.launch

class DownloadPageHandler(
    private val processor: DownloadCommandProcessor,
    private val page: Int
) : (List<DownloadUpdate>, DownloadSummary) -> Unit {

    override fun invoke(downloadList: List<DownloadUpdate>, summary: DownloadSummary) {
        processor.scope.launch {
            processor.statusSink?.invoke(downloadList, page, summary.total, summary)
        }
    }
}
