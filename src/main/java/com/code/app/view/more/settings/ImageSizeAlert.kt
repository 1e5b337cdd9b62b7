/*
 * Fills an AlertBuilder with a title, a formatted warning message and one acknowledging button;
 * SettingsPreferenceListener uses it when a switch it handles is turned on.
 */
package com.code.app.view.more.settings

import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

/**
 * Warning shown when the maximum image size preference is enabled
 */
class ImageSizeAlert(private val fragment: SettingsActivity.SettingsFragment) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        builder.apply {
            title = R.string.pref_title_prefer_image_size_max
            // The message resource is formatted with a fixed site name as its single argument.
            message = fragment.getString(R.string.message_warning_prefer_image_size_max, "Imgur")
            setPositiveButton(R.string.btn_got_it, null)
        }
    }
}
