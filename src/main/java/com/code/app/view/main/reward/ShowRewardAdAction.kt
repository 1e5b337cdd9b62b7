/*
 * Has the fragment's RewardManager request a reward ad for the activity, with a null second
 * argument.
 */
package com.code.app.view.main.reward

class ShowRewardAdAction(private val fragment: RewardProfileFragment, private val activity: androidx.fragment.app.FragmentActivity) : () -> Unit {
    override fun invoke() {
        (fragment.getRewardAdManager().get() as RewardManager).requestRewardAd(activity, null)
    }
}
