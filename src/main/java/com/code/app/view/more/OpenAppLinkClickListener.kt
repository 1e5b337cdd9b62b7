/*
 * Click handler that opens this app's fixed store details page through
 * MoreTabFragment.openAppPage. It ignores the clicked view.
 */
package com.code.app.view.more

import android.view.View
import androidx.fragment.app.FragmentActivity

class OpenAppLinkClickListener(private val activity: FragmentActivity, private val fragment: MoreTabFragment) : (View) -> Unit {
    private val appLink = "https://play.google.com/store/apps/details?id=com.videodownloader.imgurvideodownloader"

    override fun invoke(it: View) {
        MoreTabFragment.openAppPage(activity, appLink)
    }

}
