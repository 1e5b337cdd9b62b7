/*
 * Re-queues a download list entry by saving new download data built from its last update and that
 * update's URL.
 */
package com.code.app.view.download

import com.code.app.downloader.model.DownloadData
import app.download.action.SaveDownload

internal class ResumeDownloadAfterDelay(
    private val fragment: DownloadListFragment,
    private val item: DownloadItem,
) : (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.downloader
            .dispatch(
                SaveDownload(DownloadData.CREATOR.fromUpdate(item.update, item.update.downloadUrl)),
            )
    }
}
