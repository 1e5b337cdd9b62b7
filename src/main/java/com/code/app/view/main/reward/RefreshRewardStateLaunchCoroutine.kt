/*
 * Saves the manager's current reward through saveReward on the IO dispatcher, suspending the
 * caller until it returns.
 */
package com.code.app.view.main.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshRewardStateLaunchCoroutine(private val rewardManager: RewardManager) : SuspendAction {
    override suspend fun invoke() {
        val r = rewardManager
        withContext(Dispatchers.IO) {
            r.saveReward(r.reward)
        }
    }
}
