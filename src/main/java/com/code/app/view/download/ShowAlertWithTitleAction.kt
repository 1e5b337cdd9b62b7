/*
 * Fills an alert builder with the given title and message resources and a single got-it button
 * with no listener.
 */
package com.code.app.view.download

import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

internal class ShowAlertWithTitleAction(
    private val title: Int,
    private val message: Int,
) : (AlertBuilder) -> Unit {
    override fun invoke(it: AlertBuilder) {
        it.titleRes = title
        it.messageRes = message
        it.setPositiveButton(R.string.btn_got_it, null)
    }
}
