/*
 * Summary listener that ignores the summary it receives and only calls updateSummary on the
 * fragment.
 */
package com.code.app.view.download

import com.code.app.downloader.model.DownloadSummary

class SummaryChangedAction(private val fragment: DownloadListFragment) :
    (DownloadSummary) -> Unit {
  override fun invoke(summary: DownloadSummary) {
    fragment.updateSummary()
  }
}
