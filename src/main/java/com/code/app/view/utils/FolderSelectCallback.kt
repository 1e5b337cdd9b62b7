/*
 * Only a non-empty folder that the SafManager reports as writable for this activity reaches
 * selectCallback. Any other folder shows a long write-permission error toast, and the callback is
 * not called.
 */
package com.code.app.view.utils

import androidx.fragment.app.FragmentActivity
import callbacks.Callback
import com.code.app.safhelper.SafManager
import com.videodownloader.imgurvideodownloader.R
import app.reflect2.RangeUtils

class FolderSelectCallback(
    private val safManager: SafManager,
    private val activity: FragmentActivity,
    private val selectCallback: (String) -> Unit
) : Callback<String> {

    override operator fun invoke(folder: String) {
        val canWrite = folder.isNotEmpty() && safManager.canWrite(activity, folder)

        if (canWrite) {
            selectCallback.invoke(folder)
        } else {
            // error writing to selected folder
            RangeUtils.showToastLong(activity, R.string.error_write_permission, 0)
        }
    }
}
