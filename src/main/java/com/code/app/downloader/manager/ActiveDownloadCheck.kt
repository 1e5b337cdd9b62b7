/*
 * Turns a list-and-summary listener call into a yes/no callback. Each call ignores both arguments
 * and passes true only when none of the manager's downloads is added, downloading, queued,
 * connecting, cancelling or processing.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate

class ActiveDownloadCheck(
    private val callback: (allDone: Boolean) -> Unit,
    private val manager: DownloadManagerImpl
) : (List<DownloadUpdate>, DownloadSummary) -> Unit {
    override fun invoke(list: List<DownloadUpdate>, summary: DownloadSummary) {
        callback.invoke(manager.downloads.none {
            it.status == DownloadStatus.ADDED ||
                    it.status == DownloadStatus.DOWNLOADING ||
                    it.status == DownloadStatus.QUEUED ||
                    it.status == DownloadStatus.CONNECTING ||
                    it.status == DownloadStatus.CANCELLING ||
                    it.status == DownloadStatus.PROCESSING
        })
    }
}
