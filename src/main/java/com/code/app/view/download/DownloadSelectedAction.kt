/*
 * Click handler that asks the fragment to download the selected files into the fragment's current
 * download location, passing the activity along.
 */
package com.code.app.view.download

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.app.downloader.model.FileInfo

internal class DownloadSelectedAction(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selectedDownloads: java.util.ArrayList<FileInfo>,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.requestDownload(selectedDownloads, fragment.getDownloadLocation(), activity)
    }
}
