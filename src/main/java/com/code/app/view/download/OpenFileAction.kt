/*
 * Click handler that opens the fragment's media overlay at the captured list position.
 */
package com.code.app.view.download

import android.view.View

class OpenFileAction(private val fragment: DownloadListFragment, private val position: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.showMediaOverlay(position, null)
    }
}
