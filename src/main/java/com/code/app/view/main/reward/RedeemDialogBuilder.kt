/*
 * Builds the gift box alert that shows the max-day message. Got it has no action of its own, while
 * the neutral Redeem button opens the reward profile on the given activity.
 */
package com.code.app.view.main.reward

import androidx.fragment.app.FragmentActivity
import com.videodownloader.imgurvideodownloader.R
import dialog.AlertBuilder

class RedeemDialogBuilder(
    private val rewardManager: RewardManager,
    private val activity: FragmentActivity
) : (AlertBuilder) -> Unit {

    override fun invoke(alert: AlertBuilder) {
        alert.apply {
            title = R.string.dialog_gift_box_title
            message = R.string.dialog_gift_box_max_day_message
            positiveButton(R.string.btn_got_it, null)
            neutralButton(R.string.title_redeem) {
                rewardManager.openRewardProfile(activity)
            }
        }
    }
}
