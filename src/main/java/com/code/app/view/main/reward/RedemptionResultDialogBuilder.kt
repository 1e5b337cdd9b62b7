/*
 * Fills a DialogBuilder with the message for a RedeemBuyItemCoroutine status, plus a positive
 * button with a null handler.
 */
package com.code.app.view.main.reward

import com.videodownloader.imgurvideodownloader.R
import dialog.DialogBuilder

class RedemptionResultDialogBuilder(
    private val status: Int,
    private val rewardManager: RewardManager,
    private val activity: androidx.fragment.app.FragmentActivity
) : Function1<DialogBuilder, Unit> {
    override fun invoke(alertBuilder: DialogBuilder) {
        alertBuilder.message = when (status) {
            1 -> {
                // For status 1, building the message also sets rewardState to true. This happens
                // each time the builder is invoked.
                rewardManager.rewardState.value = true
                activity.getString(
                    R.string.message_ad_removal_redeemed,
                    rewardManager.reward.adsFreeTo
                )
            }
            else -> activity.getString(R.string.error_ad_removal_redemption,

                when (status) {
                    // A status other than 1, 2 or 3 gives the error text with an empty reason
                    // string.
                    2 -> rewardManager.context.getString(R.string.error_redemption_not_enough_coin)
                    3 -> rewardManager.context.getString(R.string.error_redemption_invalid_days)
                    else -> ""
                }
            )
        }
        alertBuilder.positiveButton(R.string.btnOk, null)
    }
}
