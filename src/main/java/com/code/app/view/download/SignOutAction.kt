/*
 * Clears the stored sign-in session, shows a toast, and marks the user as signed out.
 */
package com.code.app.view.download

import com.videodownloader.imgurvideodownloader.R
import kotlin.jvm.internal.Ref
import app.reflect2.RangeUtils.showToast

class SignOutAction(
    private val inputFragment: DownloadInputFragment,
    private val isSignedIn: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        val preferences = inputFragment.preferences.get()
        androidx.work.e0_2.g(preferences)
        showToast(inputFragment.context, R.string.message_cleared_sign_in_session, 0)
        // The shared flag is set to false before the login button is updated, so the button is
        // drawn from the new signed-out value.
        isSignedIn.element = false
        inputFragment.updateLoginButton(isSignedIn.element)
    }
}
