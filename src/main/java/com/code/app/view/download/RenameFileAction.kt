/*
 * Click handler that opens the fragment's rename dialog for the captured download item.
 */
package com.code.app.view.download

import android.view.View

class RenameFileAction(private val fragment: DownloadListFragment, private val download: DownloadItem) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showRenameDialog(download)
    }
}
