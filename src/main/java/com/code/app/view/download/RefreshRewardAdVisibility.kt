/*
 * Updates the download list's reward and ad indicators and, when rewards are still allowed, checks
 * whether a rewarded ad can be shown. While the fragment is attached, the toolbar reward item,
 * gift animation and ad label follow canShowRewardedAd. The ad settings then decide: either the
 * indicators are hidden, or the reward manager is asked and its answer goes to a
 * DownloadListRefreshCallback.
 */
package com.code.app.view.download

import com.quatera.lib.AdProviderRegistry
import android.view.View
import app.download.helpers.DownloadHelper
import com.videodownloader.imgurvideodownloader.R
import com.code.app.view.main.reward.NotifyLoadedCallback
import com.code.app.view.main.reward.RewardManager
import com.code.data.utils.AppNameLoader

internal class RefreshRewardAdVisibility(
    private val fragment: DownloadListFragment
) : Function0<Unit> {
    override fun invoke() {
        // Without an activity, or for the Imgur source, nothing changes at all.
        if (fragment.activity == null) {
            return
        }
        if (DownloadHelper.isImgurSource()) {
            return
        }
        if (!fragment.isDetached && !fragment.isRemoving) {
            val canReward = fragment.canShowRewardedAd()
            fragment.binding.toolbar.menu?.findItem(R.id.action_reward_profile)?.isVisible = canReward
            fragment.binding.lottieGiftBox.visibility = if (canReward) View.VISIBLE else View.GONE
            fragment.binding.tvAd.visibility = if (canReward) View.VISIBLE else View.GONE
        }
        val adContainer = fragment.adManager.get() as AdProviderRegistry
        if (adContainer.getAdSettings().get().isEnabled()) {
            if (fragment.canShowRewardedAd()) {
                val rewardManager = fragment.rewardAdManager.get() as RewardManager
                val cb = DownloadListRefreshCallback(fragment)
                val appConfig = AppNameLoader.appConfig
                // If the hourly limit is hit, or today's rewards reach the daily maximum, nothing
                // more is done and the indicators keep the state set above.
                if (rewardManager.isHourlyLimitReached() ||
                    RewardManager.filterTodayRewards(rewardManager.getReward()).size >=
                    rewardManager.getRewardConfig().maxPerDay
                ) {
                    // Reward limit reached: no ad is loaded.
                } else if (!rewardManager.getAdManager().getAdSettings().get().isEnabled() ||
                    appConfig.rewardedAdSources.orEmpty().isEmpty()
                ) {
                    // If rewarded ads are off in the reward manager or no rewarded sources are
                    // configured, the callback receives false.
                    cb.invoke(false)
                } else {
                    val gate = rewardManager.getAdManager().getRewardedProvider().get()
                    // A ready ad reports true at once; otherwise the callback is handed to the
                    // gate wrapped in a NotifyLoadedCallback.
                    if (gate.adProvider.hasReady()) {
                        cb.invoke(true)
                    } else {
                        gate.runAfterAd(NotifyLoadedCallback(cb, gate))
                    }
                }
            }
        } else {
            // With ads disabled overall, the gift and label are hidden but the toolbar item keeps
            // the state set above.
            fragment.binding.lottieGiftBox.visibility = View.GONE
            fragment.binding.tvAd.visibility = View.GONE
        }
    }
}
