package com.code.app.view.main.reward

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the current reward state again, off the main thread. */
suspend fun RewardManager.refreshRewardLauncher() {
    withContext(Dispatchers.IO) {
        // Both read and save run on IO, keeping the caller's thread free.
        saveReward(getReward())
    }
}
