/*
 * Dismiss callback that tells the ad registry a dialog was cancelled, only when the flag is false.
 * When the flag is true it does nothing.
 */
package com.code.app.view.main

import android.content.DialogInterface
import com.quatera.lib.AdProviderRegistry

class DialogDismissHandler(private val activity: MainActivity) : Function2<DialogInterface, Boolean, Unit> {
    override fun invoke(di: DialogInterface, value: Boolean) {
        if (!value) { (activity.getAdManager().get() as AdProviderRegistry).onDialogCancelled() }
    }
}
