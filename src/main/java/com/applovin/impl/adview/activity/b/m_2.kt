package com.applovin.impl.adview.activity.b

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import clipboard.ClipboardUtils
import com.applovin.impl.sdk.n_2
import com.code.app.downloader.model.FileInfo
import com.videodownloader.imgurvideodownloader.R
import app.ui.filelist.FileInfoAdapter
import app.reflect2.RangeUtils

/**
 * Which branch runs depends on b, and the fields are cast inside that branch, so a wrong type for
 * c, d or e throws ClassCastException on click.
 */
class m_2(
    @JvmField val c: Any,
    @JvmField val d: KeyEvent.Callback,
    @JvmField val e: Any,
    @JvmField val b: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (b) {
            // Only b == 0 delegates to d_2.v. Every other value copies the link.
            0 -> d_2.v(
                c as d_2,
                d as Activity,
                e as n_2,
                view
            )
            else -> {
                // Copies the item's direct download link, or the selected sub-file's link, to the clipboard.
                val adapter = c as FileInfoAdapter
                val v = d as View
                val info = e as FileInfo
                val context = v.context
                // For items with options the link comes from options[selectedIndex]. A null list or
                // an out-of-range index gives null and shows the empty-link toast.
                val url = if (!info.hasOptions()) info.url else info.options?.let { files -> files.getOrNull(info.selectedIndex)?.url }
                if (!url.isNullOrEmpty()) {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Direct Link", url)
                    ClipboardUtils.copyToClipboard(clipboard, clip, context, R.string.message_download_url_copied)
                    // Selection is enabled only after a non-empty link has been copied.
                    adapter.selectionEnabled = true
                } else {
                    RangeUtils.showToast(context, R.string.error_download_url_empty, Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
