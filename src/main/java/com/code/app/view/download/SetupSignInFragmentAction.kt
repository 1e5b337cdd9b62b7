/*
 * Sets up a newly added WebSignInFragment. It takes the sign-in and redirect urls from the
 * selector and sets LoginCheckAction as destroyCallback. It then loads the sign-in settings for
 * the redirect url, picks a user agent and loads the first page in the web view.
 */
package com.code.app.view.download

import android.os.Build
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.code.domain.app.model.ContentSelector
import com.code.domain.app.model.RequireLoginInfo
import com.videodownloader.imgurvideodownloader.R
import app.util2.AppUtils

class SetupSignInFragmentAction(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selector: ContentSelector,
    private val url: String
) : (Fragment) -> Unit {
  override fun invoke(f: Fragment) {
    (f as WebSignInFragment).apply {
      signInUrl = selector.rlgnInfo?.rqLgnUrl
      // An empty or missing rqLgnRdUrl falls back to the url being downloaded.
      redirectUrl = selector.rlgnInfo?.rqLgnRdUrl?.takeIf { s -> s.isNotEmpty() } ?: url
      destroyCallback =
          LoginCheckAction(this@SetupSignInFragmentAction.activity, fragment, selector, url)
      // The selector is looked up again for the redirect url, which can differ from the selector
      // passed in; if nothing matches, an empty RequireLoginInfo is used.
      val updatedSelector =
          AppUtils.findSelectorForUrl(requireContext(), appConfig, redirectUrl)
      requireLoginInfo = updatedSelector?.rlgnInfo ?: RequireLoginInfo()
      // If redirectUrl is still empty, for example because url was empty, the new info's
      // rqLgnRdUrl is tried.
      if (redirectUrl.isEmpty()) {
        redirectUrl = requireLoginInfo?.rqLgnRdUrl ?: ""
      }
      val info = requireLoginInfo
      binding.webView.settings.userAgentString =
          if (info != null && info.rqLgnUAPC) {
            requireContext().getString(R.string.user_agent_string_pc)
          } else {
            requireContext()
                .getString(
                    R.string.user_agent_string,
                    Build.VERSION.RELEASE,
                    Build.MODEL,
                    Build.DISPLAY)
          }
      // The sign-in url is loaded when it is set and non-empty; otherwise the redirect url is
      // loaded.
      binding.webView.loadUrl(signInUrl?.takeIf { s -> s.isNotEmpty() } ?: redirectUrl)
    }
  }
}
