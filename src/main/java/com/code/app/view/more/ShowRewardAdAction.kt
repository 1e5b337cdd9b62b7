/*
 * Delayed action that opens the reward profile through the fragment's RewardManager. It skips the
 * call when the fragment is detached or RangeUtils reports the activity invalid.
 */
package com.code.app.view.more

import com.code.app.view.main.reward.RewardManager
import app.reflect2.RangeUtils

class ShowRewardAdAction(private val fragment: MoreTabFragment) : () -> Unit {

    override fun invoke() {
        val context = fragment.activity ?: return

        if (RangeUtils.isActivityValid(context)) {
            val rewardManager: RewardManager = fragment.rewardAdManager.get() as RewardManager
            rewardManager.openRewardProfile(context)
        }
    }

}
