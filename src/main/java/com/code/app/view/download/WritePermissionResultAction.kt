/*
 * Runs after a write-permission request for a download's file. It ignores the passed result and
 * rechecks write access through the storage helper, then opens the rename dialog or posts an
 * error.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import com.code.app.safhelper.SafManager
import com.videodownloader.imgurvideodownloader.R

internal class WritePermissionResultAction(
    private val sam: SafManager,
    private val activity: FragmentActivity,
    private val filePath: String,
    private val fragment: DownloadListFragment,
    private val download: DownloadItem,
) : (Boolean) -> Unit {
    override fun invoke(_unused: Boolean) {
        if (sam.canWrite(activity, filePath)) {
            fragment.showRenameDialog(download)
        } else {
            // A fragment with no context posts null as the message.
            fragment.viewModel.message.value =
                fragment.context?.getString(R.string.error_write_permission)
        }
    }
}
