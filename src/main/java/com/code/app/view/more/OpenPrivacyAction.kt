/*
 * Opens the privacy screen if the fragment has an activity and RangeUtils judges it valid. It
 * instantiates PrivacyFragment by class name through the activity's FragmentFactory, with an empty
 * argument bundle. The fragment's navigator then adds it to the support FragmentManager.
 */
package com.code.app.view.more

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.reflect2.RangeUtils

class OpenPrivacyAction(private val fragment: MoreTabFragment) : () -> Unit {

    override fun invoke() {
        val activity = fragment.activity ?: return
        if (RangeUtils.isActivityValid(activity)) {
            val navigator = fragment.navigator.get() as app.downloadlist.FragmentNavigator
            val fragmentManager = activity.supportFragmentManager
            val name = PrivacyFragment::class.java.name
            val bundle = Bundle()
            val privacyFragment = activity.supportFragmentManager.fragmentFactory
                .instantiate(Fragment::class.java.classLoader!!, name)
            privacyFragment.arguments = bundle
            navigator.addFragment(fragmentManager, privacyFragment, null)
        }
    }

}
