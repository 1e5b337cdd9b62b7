/*
 * Builds the same message and button as NextImageOptionAlert. The only difference is that
 * PromptDismissListener receives 1 instead of 0.
 */
package com.code.app.view.download

import android.content.SharedPreferences
import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

class NextImageOptionAlertAlt(private val view: DownloadInputView, private val preferences: SharedPreferences) : Function1<AlertBuilder, Unit> {
    override fun invoke(alert: AlertBuilder) {
        alert.messageRes = R.string.message_next_image_option
        alert.onDismissListener = PromptDismissListener(view, preferences, 1)
        alert.positiveButton(R.string.btn_got_it, null)
    }
}
