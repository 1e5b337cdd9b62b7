/*
 * Shows an ad through the input fragment's ad manager, using the configured ad seed and the given
 * activity.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import com.code.data.utils.AppNameLoader

internal class AdShowCallback(
    private val inputFragment: DownloadInputFragment,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // The ad is shown only when the callback gets false; true does nothing.
        if (!status) {
            val adManager = inputFragment.adManager.get()
            adManager.let { adManager.showAd(AppNameLoader.appConfig.adSeed, activity) }
        }
    }
}
