package com.code.app.view.download

import app.download.action.DeleteTask

internal class StopDownloadOnClick(
    private val fragment: DownloadListFragment,
    private val download: DownloadItem,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // Removes the entry by id and deletes its file. Unlike RetryDownloadOnClick, nothing is
        // scheduled afterwards.
        fragment.viewModel.downloader.dispatch(DeleteTask(download.update.downloadId))
    }
}
