/*
 * Handles a granted reward in three steps. On the IO dispatcher it adds one gem, records the
 * earning time and saves the reward. It then updates the UI: if the activity is alive, it sets
 * rewardState and adds a CongratulationFragment, and otherwise it shows a
 * message_gift_rewarded_saved toast. Last, it logs a user_rewarded analytics event. The gem count
 * always rises by one, whatever the reward value; that value is only logged.
 */
package com.code.app.view.main.reward

import android.os.Bundle
import app.reflect2.RangeUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.videodownloader.imgurvideodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class RewardGrantedCoroutine(private val activity: androidx.fragment.app.FragmentActivity, private val rewardManager: RewardManager, private val rewardedName: String, private val reward: Int) : SuspendAction {
    override suspend fun invoke() {
        val r = rewardManager
                                    withContext(Dispatchers.IO) {
                                        r.reward.let { it.gems = it.gems + 1 }
                                        r.reward.lastEarningAt = System.currentTimeMillis()
                                        // todayRewards gets the same timestamp as lastEarningAt,
                                        // so both record one moment.
                                        r.reward.todayRewards.add(r.reward.lastEarningAt)
                                        r.saveReward(r.reward)
                                    }
                                    // The UI steps below run only after the save has finished,
                                    // back on the caller's context.
                                    if (RangeUtils.isAlive(activity)) {
                                        r.rewardState.value = true
                                        r.navigator.addFragment(activity.supportFragmentManager, CongratulationFragment(), null)
                                    } else {
                                        RangeUtils.showToast(r.context, R.string.message_gift_rewarded_saved, 0)
                                    }
                                    FirebaseAnalytics.getInstance(r.context).logEvent("user_rewarded", Bundle().apply {
                                        putString("installation_id", r.pendingPlacement)
                                        putString("rewarded_name", rewardedName)
                                        putInt("rewarded_value", reward)
                                        // DateFormat.format uses the device's default time zone
                                        // for this timestamp.
                                        putString("rewarded_at", android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(System.currentTimeMillis())).toString())
                                    })
    }
}
