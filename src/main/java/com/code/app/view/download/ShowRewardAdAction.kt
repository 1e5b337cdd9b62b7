/*
 * Asks the reward manager for a rewarded ad on the fragment's activity, handing it a
 * DownloadRefreshAction; without an activity, nothing is requested.
 */
package com.code.app.view.download

import com.code.app.view.main.reward.RewardManager

internal class ShowRewardAdAction(
    private val fragment: DownloadListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.activity?.let {
            (fragment.rewardAdManager.get() as RewardManager).requestRewardAd(it, DownloadRefreshAction(fragment))
        }
    }
}
