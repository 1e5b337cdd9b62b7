/*
 * Tears down the shared loading dialog and then picks the next step from the showing flag: while
 * it is set, a loaded ad is shown through the reward manager, and once it is cleared the optional
 * after-abort callback runs instead.
 */
package com.code.app.view.main.reward

import app.ads2.AdActionGate
import androidx.datastore.preferences.a_2
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.e_2
import java.util.concurrent.atomic.AtomicBoolean
import dialogs.ListFactory
import logging.AppLogHolder

class DismissLoadingAction(
    private val showing: AtomicBoolean,
    private val adActionGate: AdActionGate,
    private val rewardManager: RewardManager,
    private val activity: FragmentActivity,
    private val handleLoadedAfterAbort: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        try {
            ListFactory.loadingDialog?.cancel()
        } catch (t: Throwable) {
            AppLogHolder.logger.logError()
        }
        // The reference is cleared even when cancel throws, so a stale dialog is not left behind.
        ListFactory.loadingDialog = null
        if (showing.get()) {
            if (adActionGate.adProvider.isLoaded()) {
                rewardManager.showRewardAd(activity, adActionGate)
            } else {
                e_2.b(activity, a_2.z)
            }
        } else {
            handleLoadedAfterAbort?.invoke()
        }
    }
}
