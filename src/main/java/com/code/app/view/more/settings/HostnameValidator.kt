/*
 * Accepts a hostname only when it is non-empty, calling RangeUtils.showToast with the
 * empty-hostname message on rejection and still returning the result; a blank string such as " "
 * passes.
 */
package com.code.app.view.more.settings

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.videodownloader.imgurvideodownloader.R
import app.reflect2.RangeUtils

class HostnameValidator(private val activity: FragmentActivity) : (String) -> Boolean {
    override fun invoke(hostname: String): Boolean =
        hostname.isNotEmpty().also { isValid ->
            if (!isValid) {
                RangeUtils.showToast(
                    activity, R.string.error_hostname_empty,
                    Toast.LENGTH_SHORT
                )
            }
        }
}
