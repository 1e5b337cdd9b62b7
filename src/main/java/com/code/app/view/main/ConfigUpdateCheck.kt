/*
 * Config callback that, on a live activity, calls initialize. It then shows the mandatory update
 * dialog when forceUpdate is true and forceUpdateVersion is above 24030800.
 */
package com.code.app.view.main

import com.code.domain.app.model.AppConfig

class ConfigUpdateCheck(private val activity: MainActivity) : (AppConfig?, Throwable?) -> Unit {
    override fun invoke(config: AppConfig?, error: Throwable?) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.initialize()
            if ((config?.forceUpdateVersion ?: 0) > 24030800 && config?.forceUpdate == true) {
                MainActivity.showMandatoryUpdateDialog(activity)
            }
        }
    }
}
