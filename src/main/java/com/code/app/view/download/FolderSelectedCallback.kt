/*
 * Passes the chosen folder and the pending downloads on to the input fragment's requestDownload.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import com.code.app.downloader.model.FileInfo

internal class FolderSelectedCallback(
    private val activity: FragmentActivity,
    private val inputFragment: DownloadInputFragment,
    private val selectedDownloads: List<FileInfo>
) : (String?) -> Unit {
    override fun invoke(selectedFolder: String?) {
        // A null folder, for example when the pick is cancelled, does nothing.
        selectedFolder?.let { folderPath ->
            inputFragment.requestDownload(selectedDownloads, folderPath, activity)
        }
    }
}
