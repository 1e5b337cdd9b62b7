/*
 * Click handler that lets the user pick a download folder for the selected files. It fetches the
 * activity's storage helper and registers it on the activity, which must be a SafHelperHost. It
 * then sets the helper to start at the external storage root. The chosen folder goes to a
 * FolderSelectedCallback built from the same activity, fragment and list.
 */
package com.code.app.view.download

import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.app.downloader.model.FileInfo
import com.code.app.safhelper.SafManager
import com.code.app.safhelper.SafManagerDelegate
import com.code.app.safhelper.StorageHelperHolder
import com.code.app.view.utils.FolderSelectCallback
import host.SafHelperHost

internal class PickStorageLocationAction(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selectedDownloads: java.util.ArrayList<FileInfo>,
) : (View) -> Unit {
    override fun invoke(_unused: View) {
        val callback = FolderSelectedCallback(activity, fragment, selectedDownloads)
        val sam: SafManager = StorageHelperHolder.getStorageHelper(activity)
        (activity as SafHelperHost).setSafHelper(sam)
        val initialDir = Environment.getExternalStorageDirectory().absolutePath
        (sam as SafManagerDelegate).initWith(activity, initialDir)
        // The selection callback is wrapped in a FolderSelectCallback that shares the same helper.
        com.bumptech.glide.e_2.P(sam, activity, false, FolderSelectCallback(sam, activity, callback), 14)
    }
}
