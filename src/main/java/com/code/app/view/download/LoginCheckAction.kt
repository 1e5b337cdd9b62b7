/*
 * SetupSignInFragmentAction sets this as WebSignInFragment's destroyCallback. It then either
 * refetches the url or leads the user back to a sign-in prompt.
 */
package com.code.app.view.download

import androidx.fragment.app.FragmentActivity
import androidx.work.e0_2
import kotlin.collections.arrayListOf
import com.code.domain.app.model.ContentSelector
import app.download.helpers.DownloadHelper

class LoginCheckAction(
    private val activity: FragmentActivity,
    private val fragment: DownloadInputFragment,
    private val selector: ContentSelector,
    private val url: String
) : () -> Unit {
  override fun invoke() {
    // e0_2.l gets rqLgnCSgdIPat and a new list with the url first, followed by every rqLgnCDs
    // entry; when rlgnInfo is null, the else branch runs.
    val required = selector.rlgnInfo
    // Signed in: fetch the url again, otherwise ask for sign in
    if (required != null &&
        e0_2.l(required.rqLgnCSgdIPat, arrayListOf(url).apply { addAll(required.rqLgnCDs) })) {
      fragment.alertDialog?.show()
      fragment.updateLoginButton(true)
      // The input view's file list is emptied before the url is fetched again.
      fragment.inputView?.fileList = ArrayList()
      fragment.fetchUrlInfo(url)
    } else {
      // When the check fails, only builds where isImgurSource is false reopen the sign-in dialog;
      // otherwise the existing alert is shown again.
      if (!DownloadHelper.isImgurSource()) {
        fragment.showSignInDialog(activity, url)
      } else {
        fragment.alertDialog?.show()
      }
    }
  }
}
