/*
 * Copies the configured update URL to the clipboard when a view is clicked, handing the clip, the
 * fragment's context and a confirmation message resource to ClipboardUtils.
 */
package com.code.app.view.more

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.code.domain.app.model.AppConfig
import com.videodownloader.imgurvideodownloader.R
import jc.ClipboardUtils

class CopyUrlListener(
    private val activity: FragmentActivity,
    private val fragment: MoreTabFragment,
    private val config: AppConfig
) : (View) -> Unit {
    override fun invoke(view: View) {
        val manager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip carries an empty label and only the text of config.updateUrl; the clicked view
        // itself is never read.
        val clipData = ClipData.newPlainText("", config.updateUrl)
        ClipboardUtils.copyToClipboard(
            manager,
            clipData,
            fragment.context,
            R.string.message_download_url_copied
        )
    }
}
