/*
 * Counts a promotion dismissal by incrementing the stored integer, which reads as 0 when absent,
 * then clears the manager's dialogShowing flag.
 */
package com.code.app.utils

import com.afollestad.materialdialogs.MaterialDialog

class PromotionDismissCounter(
    private val manager: PromotionManager
) : (MaterialDialog) -> Unit {
    override operator fun invoke(it: MaterialDialog) {
        manager.preferences.edit().putInt(
            "LAST_PROMOTION_DISMISS_PREF_KEY",
            manager.preferences.getInt("LAST_PROMOTION_DISMISS_PREF_KEY", 0) + 1
        ).apply()
        manager.dialogShowing = false
    }
}
