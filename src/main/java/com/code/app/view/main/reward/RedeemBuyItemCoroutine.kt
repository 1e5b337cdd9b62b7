/*
 * Spends gems on a BuyItem and returns a status code that RedemptionResultDialogBuilder reads. The
 * codes are 1 for redeemed, 2 for not enough gems and 3 for a negative value.
 */
package com.code.app.view.main.reward

import com.code.app.view.main.reward.model.BuyItem
import java.util.concurrent.TimeUnit

class RedeemBuyItemCoroutine(private val rewardManager: RewardManager, private val item: BuyItem) : NoArgumentAction<Any> {
    override fun invoke(): Int {
        val r = rewardManager
        // Locking on the reward object makes concurrent redemptions of the same Reward take turns.
        synchronized(r.reward) {
            val cur = r.reward
            val d = item
            return when {
                // A value of 0 fails this test and also the negative test, so it returns 2.
                d.value > 0 && cur.gems >= d.value -> {
                    cur.gems = cur.gems - d.value.toInt()
                    // Example: remainTime 172800000 and 30 days gives 172800000 + 2592000000 =
                    // 2764800000.
                    cur.redeemedBonusTime = cur.remainTime + TimeUnit.DAYS.toMillis(
                        d.days.toLong()
                    )
                    cur.redeemedTime = System.currentTimeMillis()
                    r.saveReward(cur)
                    1
                }
                d.value < 0 -> 3
                else -> 2
            }
        }
    }
}
