package com.code.app.view.main.reward

import com.code.app.view.main.reward.model.RewardConfig
import com.code.data.datastore.MultiLogger
import com.code.data.utils.AppNameLoader
import com.code.data.utils.MediaCodecUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRewardConfigLaunchCoroutine(private val rewardManager: RewardManager) : SuspendAction {
    override suspend fun invoke() {
        val r = rewardManager
        withContext(Dispatchers.IO) {
            // The stored reward and the config are both loaded on the IO dispatcher.
            r.reward = r.loadReward()
            r.rewardConfig = r.assets.let {
                kotlin.runCatching {
                    // The key from AppNameLoader.appConfig is used first. encodedExtra is used only when
                    // that key is null.
                    r.gson.fromJson(
                        AppNameLoader.appConfig.let { key ->
                            MediaCodecUtils.decryptAes(
                                key.rwdCf ?: r.encodedExtra,
                                it.getString("rwp"),
                                it.getString("rws")
                            )
                        }, RewardConfig::class.java
                    ) ?: RewardConfig()
                }.getOrElse {
                    // Any decrypt or parse failure is logged and replaced by a default
                    // RewardConfig, so this step never throws. A failed decrypt gives "", which
                    // Gson reads as null: that gives the default above.
                    MultiLogger.log()
                    RewardConfig()
                }
            }
        }
    }
}
