/*
 * Loads the reward list on the IO dispatcher and puts it in the view model's reset value. The
 * encrypted text is decrypted with the two asset strings "rwp" and "rws". Gson then parses it as a
 * List<Reward>, and the result is copied into a mutable list.
 */
package com.code.app.view.main.reward

import com.code.app.view.main.reward.model.Reward
import com.code.data.datastore.MultiLogger
import com.code.data.utils.AppNameLoader
import com.code.data.utils.MediaCodecUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRewardListCoroutine(private val viewModel: RewardProfileViewModel) : SuspendAction {
    override suspend fun invoke() {
        viewModel.reset.value = withContext(Dispatchers.IO) {
            (viewModel.rewardAdManager.get() as RewardManager).run {
                kotlin.runCatching {
                    // rwdBis is used first. encodedData is the fallback only when it returns
                    // null.
                    gson.fromJson(
                        MediaCodecUtils.decryptAes(
                            AppNameLoader.appConfig.rwdBis ?: encodedData,
                            assets.getString("rwp"),
                            assets.getString("rws")
                        ), BuyItemListType().type
                    ) as List<Reward>
                }.getOrElse {
                    // Any decrypt, parse or cast failure is logged and gives an empty list. This
                    // includes a null parse result, which fails the non-null cast. So reset always
                    // gets a list.
                    MultiLogger.log()
                    emptyList()
                }.toMutableList()
            }
        }
    }
}
