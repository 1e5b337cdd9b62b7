package com.code.app.view.download

import app.download.action.PauseAll

internal class ReloadDownloadsOnClick(
    private val fragment: DownloadListFragment,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // Every download is paused before the list reloads.
        fragment.viewModel.downloader.dispatch(PauseAll())
        fragment.viewModel.reload()
    }
}
