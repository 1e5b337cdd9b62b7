/*
 * Fills in the alert shown when a url needs sign-in. The message names the selector's
 * repostAppName. Unless isImgurSource is true, a custom view with an icon chosen from the url is
 * added. The positive button opens web sign-in through OpenSignInAction, and the negative button
 * reshows the fragment's alertDialog through ShowDialogAction.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import com.code.domain.app.model.ContentSelector
import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder as AlertDialogBuilder
import app.download.helpers.DownloadHelper
import app.util2.AppUtils
import util.SignInRequirementBinding

class LoginRequiredAlertBuilder(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selector: ContentSelector?,
    private val url: String
) : (AlertDialogBuilder) -> Unit {
  override fun invoke(builder: AlertDialogBuilder) {
    // A null selector puts an empty string into the message format.
    builder.message =
        fragment.displayContext.getString(
            R.string.message_require_login, selector?.repostAppName ?: "")
    if (!DownloadHelper.isImgurSource()) {
      val binding = SignInRequirementBinding.inflate(activity.layoutInflater)
      // The include_services string is passed to each AppUtils check together with the url.
      val info = fragment.displayContext.getString(R.string.include_services)
      // Icon of the service the url belongs to
      binding.ivThumb.setImageResource(
          if (AppUtils.isInstagram(url, info)) {
            // The checks run top to bottom, so a url that two checks accept gets the earlier icon.
            R.drawable.ic_app_instagram
          } else if (AppUtils.isPinterest(url, info)) {
            R.drawable.ic_app_pinterest
          } else if (AppUtils.isFacebook(url, info)) {
            R.drawable.ic_app_facebook
          } else if (AppUtils.isTiktok(url, info)) {
            R.drawable.ic_app_tiktok
          } else if (AppUtils.isTwitter(url, info)) {
            R.drawable.ic_twitter
          } else if (AppUtils.isTwitch(url, info)) {
            R.drawable.ic_twitch_tv
          } else {
            // A url that no check matches gets the ic_target_app icon.
            R.drawable.ic_target_app
          })
      // The custom view is attached only when isImgurSource is false; otherwise the alert shows
      // just the message.
      builder.view = binding.root
    }
    // Only the button label depends on isImgurSource; both labels open sign-in through
    // OpenSignInAction.
    builder.setPositiveButton(
        if (DownloadHelper.isImgurSource()) R.string.btn_login
        else R.string.btn_sign_in_download,
        OpenSignInAction(fragment, activity, url))
    builder.setNegativeButton(R.string.btn_later, ShowDialogAction(fragment))
  }
}
