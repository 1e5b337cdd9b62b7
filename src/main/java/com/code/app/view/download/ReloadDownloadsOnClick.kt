package com.code.app.view.download

import app.download.action.CancelAll

internal class ReloadDownloadsOnClick(
    private val fragment: DownloadListFragment,
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        // Every download is removed (files kept) before the list reloads.
        fragment.viewModel.downloader.dispatch(CancelAll())
        fragment.viewModel.reload()
    }
}
