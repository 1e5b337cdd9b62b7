/*
 * Records in preferences that the user interacted with a promotion, then marks the manager's
 * dialog as no longer showing.
 */
package com.code.app.utils

import com.afollestad.materialdialogs.MaterialDialog

class PromotionInteractListener(
    private val manager: PromotionManager
) : (MaterialDialog) -> Unit {
    override operator fun invoke(it: MaterialDialog) {
        manager.preferences.edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", true).apply()
        manager.dialogShowing = false
    }
}
