package com.code.app.view.download

import listutil.ListFactory
import app.download.action.DeleteTask

internal class RetryDownloadOnClick(
    private val fragment: DownloadListFragment,
    private val item: DownloadItem,
) : (android.view.View) -> Unit {

    override fun invoke(it: android.view.View) {
        fragment.viewModel.downloader.dispatch(DeleteTask(item.update.downloadId))
        // Waits 1000 ms after the delete before the download is saved again.
        ListFactory.postDelayed(1000L, ResumeDownloadAfterDelay(fragment, item))
    }
}
