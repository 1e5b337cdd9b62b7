/*
 * Click handler that copies the app link to the system clipboard as a plain-text clip with an
 * empty label. It then hands the clip to ClipboardUtils along with the fragment's context and a
 * "copied" message resource.
 */
package com.code.app.view.more

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.videodownloader.imgurvideodownloader.R
import jc.ClipboardUtils

class CopyAppLinkClickListener(
    private val activity: FragmentActivity,
    private val fragment: MoreTabFragment,
    private val appLink: String
) : (View) -> Unit {

    override fun invoke(it: View) {
        val clipBoard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", appLink)!!
        ClipboardUtils.copyToClipboard(clipBoard, clip, fragment.context, R.string.message_download_url_copied)
    }

}
