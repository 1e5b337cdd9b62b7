/*
 * Records a promotion interaction, opens the promotion's link when it has one, and clears the
 * manager's dialogShowing flag.
 */
package com.code.app.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.code.domain.app.model.Promotion

class PromotionLinkOpener(
    private val appContext: Context?,
    private val manager: PromotionManager,
    private val promotion: Promotion
) : (MaterialDialog) -> Unit {
    override operator fun invoke(it: MaterialDialog) {
        manager.preferences.edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", true).apply()
        // appContext must be non-null whenever a link is present.
        promotion.link?.let { manager.openUrl(appContext!!, it) }
        manager.dialogShowing = false
    }
}
