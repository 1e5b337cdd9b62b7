/*
 * Closes the fragment's dialogs and opens WebSignInFragment for the url. The fragment is created
 * through the activity's fragment factory with an empty Bundle and added through the navigator.
 * SetupSignInFragmentAction goes with it and sets up the new fragment with the selector found for
 * the url.
 */
package com.code.app.view.download

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.code.data.utils.AppNameLoader
import com.code.domain.app.model.ContentSelector
import app.util2.AppUtils

class OpenSignInAction(
    private val fragment: DownloadInputFragment,
    private val activity: FragmentActivity,
    private val url: String
) : () -> Unit {
  override fun invoke() {
    fragment.dialog?.dismiss()
    fragment.dialog = null
    fragment.alertDialog?.hide()
    val appConfig = AppNameLoader.appConfig
    val selectorSgd =
        AppUtils.findSelectorForUrl(fragment.context, appConfig, url) ?: ContentSelector()
    val fm = activity.supportFragmentManager
    fragment.navigator
        .get()
        .addFragment(
            fm,
            fm.fragmentFactory
                .instantiate(Fragment::class.java.classLoader!!, WebSignInFragment::class.java.name)
                .apply { arguments = Bundle() },
            "WebSignInFragment",
            4097, SetupSignInFragmentAction(activity, fragment, selectorSgd, url))
  }
}
