/*
 * Shows the resync-to-gallery success toast, passing 0 as its last argument, only while the
 * fragment has an activity.
 */
package com.code.app.view.download

import com.videodownloader.imgurvideodownloader.R
import app.reflect2.RangeUtils

internal class ShowResyncSuccessAction(
    private val fragment: DownloadListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.let {
            RangeUtils.showToast(it, R.string.message_resync_to_gallery_success, 0)
        }
    }
}
