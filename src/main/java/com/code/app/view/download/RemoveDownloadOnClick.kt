package com.code.app.view.download

import app.download.action.CancelTask

internal class RemoveDownloadOnClick(
    private val fragment: DownloadListFragment,
    private val download: DownloadItem,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // Removes the entry by id; its file stays.
        fragment.viewModel.downloader.dispatch(CancelTask(download.update.downloadId))
    }
}
