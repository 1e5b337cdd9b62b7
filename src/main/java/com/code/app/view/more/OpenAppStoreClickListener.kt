/*
 * Click handler that opens the configured appStoreUrl through MoreTabFragment.openAppPage. That
 * URL must be non-null when clicked, since !! throws otherwise.
 */
package com.code.app.view.more

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.domain.app.model.AppConfig

class OpenAppStoreClickListener(private val activity: FragmentActivity, private val fragment: MoreTabFragment, private val config: AppConfig) : (View) -> Unit {

    override fun invoke(it: View) {
        MoreTabFragment.openAppPage(activity, config.appStoreUrl!!)
    }

}
