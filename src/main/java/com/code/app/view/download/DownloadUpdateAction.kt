package com.code.app.view.download

import com.code.app.downloader.model.DownloadUpdate
import app.download.helpers.ImageLoader

class DownloadUpdateAction(private val fragment: DownloadListFragment) :
    (DownloadUpdate?, DownloadUpdate?) -> Unit {
  override fun invoke(older: DownloadUpdate?, update: DownloadUpdate?) {
    // Both updates must be present, and the row is found by the older update's downloadId.
    if (update != null && older != null) {
      val id = older.downloadId
      val position = fragment.findPositionById(id)
      val itemCount = fragment.listAdapter?.itemCount ?: 0
      // A position of -1, or of 5 when there are 5 items, fails this range check, so nothing
      // changes.
      if (position in 0 until itemCount) {
        fragment.listAdapter?.apply {
          items[position] = ImageLoader.toDownloadItem(update)
          notifyItemChanged(position + 0)
        }
      }
    }
  }
}
