/*
 * On a live activity, shows the mandatory update dialog when forceUpdate is true and
 * forceUpdateVersion is above 24030800. Otherwise it calls showPromotionIfNeeded, so a null config
 * always takes the promotion path.
 */
package com.code.app.view.main

import com.code.domain.app.model.AppConfig

class ForceUpdateCheck(private val activity: MainActivity) : (AppConfig?, Throwable?) -> Unit {
    override fun invoke(config: AppConfig?, error: Throwable?) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            if ((config?.forceUpdateVersion ?: 0) > 24030800 && config?.forceUpdate == true) {
                MainActivity.showMandatoryUpdateDialog(activity)
            } else {
                activity.showPromotionIfNeeded()
            }
        }
    }
}
