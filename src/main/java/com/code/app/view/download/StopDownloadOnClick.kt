package com.code.app.view.download

import app.download.action.CancelTask

internal class StopDownloadOnClick(
    private val fragment: DownloadListFragment,
    private val download: DownloadItem,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // Cancels the task by id. Unlike RetryDownloadOnClick, nothing is scheduled afterwards.
        fragment.viewModel.downloader.dispatch(CancelTask(download.update.downloadId))
    }
}
