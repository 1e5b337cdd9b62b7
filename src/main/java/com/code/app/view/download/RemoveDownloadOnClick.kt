package com.code.app.view.download

import app.download.action.PauseTask

internal class RemoveDownloadOnClick(
    private val fragment: DownloadListFragment,
    private val download: DownloadItem,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // This only pauses the task by id. The download entry itself is not removed.
        fragment.viewModel.downloader.dispatch(PauseTask(download.update.downloadId))
    }
}
