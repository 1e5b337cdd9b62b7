/*
 * Fills in the redeem confirmation alert for one BuyItem. The positive button launches a coroutine
 * on the activity that redeems the item on the IO dispatcher, shows the result dialog, logs a
 * user_redeemed analytics event and finally refreshes the profile.
 */
package com.code.app.view.main.reward

import android.os.Bundle
import android.text.format.DateFormat
import com.bumptech.glide.e_2
import com.code.app.view.main.reward.model.BuyItem
import com.google.android.play.core.assetpacks.q0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.videodownloader.imgurvideodownloader.R
import app.databinding.RewardItemBinding
import dialog.AlertBuilder
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reflect2.RangeUtils

class RedeemAlertBuilder(
    private val binding: RewardItemBinding,
    private val fragment: RewardProfileFragment,
    private val item: BuyItem
) : (AlertBuilder) -> Unit {

    override fun invoke(alert: AlertBuilder) {
        alert.apply {
            view = binding.redeemView
            negativeButton(R.string.btn_cancel)
            positiveButton(R.string.title_redeem) {
                val activity = fragment.activity
                // The fragment may already be detached when the button is pressed, and then the
                // click does nothing.
                if (activity != null) {
                    val rewardManager = fragment.rewardAdManager.get()
                    val finished = RefreshProfileAction(fragment)
                    q0_2.u(activity).launch {
                        // Items of more than 30 days are not redeemed here
                        if (item.days > 30) {
                            return@launch
                        }
                        // The redemption runs off the main thread, and the remaining time it
                        // returns feeds the result dialog.
                        val remainTime = withContext(Dispatchers.IO) {
                            RedeemBuyItemCoroutine(rewardManager, item)()
                        }
                        // The activity can finish while the IO work runs, so the result dialog
                        // appears only when RangeUtils.isAlive accepts it, while the event and
                        // refresh below still run either way.
                        if (RangeUtils.isAlive(activity)) {
                            e_2.a(
                                activity,
                                R.style.AppTheme_Alert,
                                RedemptionResultDialogBuilder(remainTime, rewardManager, activity)
                            )
                        }

                        val instance = FirebaseAnalytics.getInstance(rewardManager.context)
                        instance.logEvent(
                            "user_redeemed",
                            Bundle().apply {
                                putString("installation_id", rewardManager.pendingPlacement)
                                // This is read after the redemption, and toDays truncates, so 36
                                // hours of remaining time logs as 1.
                                putInt(
                                    "redeemed_total_days",
                                    TimeUnit.MILLISECONDS.toDays(
                                        rewardManager.getReward().remainTime
                                    ).toInt()
                                )
                                putInt("redeemed_days", item.days)
                                // "HH" is the 24-hour clock, so 13:05 and 01:05 log apart.
                                putString(
                                    "redeemed_at",
                                    DateFormat.format(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Date(System.currentTimeMillis())
                                    ).toString()
                                )
                            })
                        // This runs last, after the dialog and the event, and it is skipped along
                        // with them for items over 30 days.
                        finished.invoke()
                    }
                }
            }
        }
    }
}
