/*
 * Obtains fetch and the HLS manager, then loads downloads through loadDownloadsWithDefaults into
 * SummaryListForwarder.
 */
package com.code.app.downloader.manager

object InitDownloadsCoroutine {
    fun init(owner: DownloadManagerImpl) {
        owner.getFetch()
        owner.getHlsManager()
        DownloadManagerImpl.loadDownloadsWithDefaults(
            owner,
            false,
            0,
            Int.MAX_VALUE,
            SummaryListForwarder(), 56
        )

    }
}
