/*
 * Click handler that sends a DeleteAll command, imported here as ReloadDownloadsEvent, to the
 * downloader and then asks the view model to reload.
 */
package com.code.app.view.download

import android.view.View
import com.code.app.downloader.DownloadCommandProcessor
import app.download.action.DeleteAll as ReloadDownloadsEvent

class DownloadReloadAction(private val fragment: DownloadListFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(ReloadDownloadsEvent())
    fragment.viewModel.reload()
  }
}
