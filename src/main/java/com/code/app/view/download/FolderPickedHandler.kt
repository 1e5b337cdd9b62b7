/*
 * Handles a folder chosen through SafManager. A non-empty folder that the activity can write to is
 * saved as the download location, and then the pending files start downloading there.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import com.code.app.downloader.model.FileInfo
import com.code.app.safhelper.SafManager
import com.videodownloader.imgurvideodownloader.R

internal class FolderPickedHandler(
    private val sam: SafManager,
    private val activity: FragmentActivity,
    private val inputFragment: DownloadInputFragment,
    private val files: List<FileInfo>
) : (String) -> Unit {
    override fun invoke(selectedFolder: String) {
        // An empty string or a folder that cannot be written shows a write permission toast and
        // starts nothing.
        if (selectedFolder.isNotEmpty() && sam.canWrite(activity, selectedFolder)) {
            inputFragment.preferences.get().edit().putString(
                inputFragment.context.getString(R.string.pref_key_download_location),
                selectedFolder
            ).apply()
            inputFragment.startDownloads(files, selectedFolder, activity)
        } else {
            inputFragment.showToast(R.string.error_write_permission)
        }
    }
}
