/*
 * Click handler that passes the chosen files, the fragment's most recent download location and the
 * activity to requestDownload.
 */
package com.code.app.view.download

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.app.downloader.model.FileInfo

class SelectedDownloadsAction(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selectedDownloads: ArrayList<FileInfo>
) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.requestDownload(selectedDownloads, fragment.getRecentDownloadLocation(), activity)
  }
}
