/*
 * Refresh callback for the download list that only calls showGiftBox on the fragment.
 */
package com.code.app.view.download

class DownloadRefreshAction(private val fragment: DownloadListFragment) : () -> Unit {
  override fun invoke() {
    fragment.showGiftBox()
  }
}
