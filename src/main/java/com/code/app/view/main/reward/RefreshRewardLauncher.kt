package com.code.app.view.main.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the current reward state again, off the main thread. */
class RefreshRewardLauncher(private val rewardManager: RewardManager) : SuspendAction {
    override suspend fun invoke() {
        withContext(Dispatchers.IO) {
            // Both read and save run on IO, keeping the caller's thread free.
            rewardManager.saveReward(rewardManager.getReward())
        }
    }
}
