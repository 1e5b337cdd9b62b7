/*
 * Fills an alert that asks the user to confirm logging out.
 */
package com.code.app.view.download

import dialog.AlertBuilder
import com.videodownloader.imgurvideodownloader.R
import kotlin.jvm.internal.Ref

internal class LogoutAlertBuilder(
    private val inputFragment: DownloadInputFragment,
    private val isSignedIn: Ref.BooleanRef
) : (AlertBuilder) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder) {
        alertBuilder.apply {
            message = R.string.message_confirm_log_out
            // The shared BooleanRef lets SignOutAction clear the signed-in flag so the caller sees
            // the change; the cancel button has no action.
            positiveButton(R.string.btn_logout, SignOutAction(inputFragment, isSignedIn))
            negativeButton(R.string.btn_cancel)
        }
    }
}
