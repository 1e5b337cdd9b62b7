/*
 * Sets up an alert builder with the next-image-option message and one acknowledge button. On
 * dismissal it hands the view and preferences to PromptDismissListener with the value 0.
 */
package com.code.app.view.download

import android.content.SharedPreferences
import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

class NextImageOptionAlert(private val view: DownloadInputView, private val preferences: SharedPreferences) : Function1<AlertBuilder, Unit> {
    override fun invoke(alert: AlertBuilder) {
        alert.messageRes = R.string.message_next_image_option
        alert.onDismissListener = PromptDismissListener(view, preferences, 0)
        alert.positiveButton(R.string.btn_got_it, null)
    }
}
