package com.code.app.view.main

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The main screen's callback for the purchase check: when a purchase unlocks the app while the
 * screen is alive, the screen is rebuilt so it comes back without ads. Holds the screen weakly so
 * billing does not keep it.
 */
class MainActivityRef(activity: Activity) : (Boolean) -> Unit {
    private val ref = WeakReference(activity)

    override fun invoke(unlocked: Boolean) {
        val activity = ref.get() ?: return
        if (unlocked && !activity.isDestroyed && !activity.isFinishing) {
            activity.recreate()
        }
    }
}
