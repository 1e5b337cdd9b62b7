package com.code.app.view.main

import com.quatera.lib.AdProviderRegistry
import java.lang.ref.WeakReference

/**
 * The main screen's callback for the purchase check: when a purchase unlocks the app while the
 * screen is alive, its ads are hidden. Holds the screen weakly so billing does not keep it.
 */
class MainActivityRef(activity: MainActivity) : (Boolean) -> Unit {
    private val ref = WeakReference(activity)

    override fun invoke(unlocked: Boolean) {
        val activity = ref.get() ?: return
        if (unlocked && !activity.isDestroyed && !activity.isFinishing) {
            (activity.adManager.get() as AdProviderRegistry).setAdsVisible(false)
        }
    }
}
