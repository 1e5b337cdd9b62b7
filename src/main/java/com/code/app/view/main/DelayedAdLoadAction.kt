package com.code.app.view.main

import androidx.lifecycle.lifecycleScope
import app.ads.setup.AdRemovalPolicy
import app.ads.setup.AdsConfig
import com.code.app.view.more.MoreTabFragment
import com.code.data.utils.AppNameLoader
import com.videodownloader.imgurvideodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ListFactory

/**
 * One second after invoke, configures and starts every ad format that has sources, then loads the
 * more-menu items.
 */
class DelayedAdLoadAction(private val activity: MainActivity) {

    operator fun invoke() {
        ListFactory.runDelayed(1000L) {
            // The delayed callback can run after the activity is finishing or destroyed, so
            // everything is skipped then.
            if (!activity.isDestroyed && !activity.isFinishing) {

                val adManager = activity.adManager.get()
                // Ad setup runs only when hasAdsReady(false) is true; the more-menu items load
                // either way.
                if (adManager.hasAdsReady(false)) {
                    val adSettings = activity.adManager.get().getAdSettings().get() as AdRemovalPolicy
                    // Feed settings are copied from defaultConfig before any format starts, so
                    // formats started below use these values.
                    AppNameLoader.appConfig.run {
                        adSettings.setAdFeedBigMedia(adFeedBigMedia)
                        adSettings.setAdFeedFirstItem(adFeedFirstItem)
                        adSettings.setAdFeedRotateNumber(adFeedRotateNumber)
                        adSettings.setAdCollapsibleBanner(adCollapsibleBanner)
                    }

                    // Tied to the activity's lifecycle, so this work is cancelled if the activity
                    // is destroyed first.
                    activity.lifecycleScope.launch {
                        // Source initialization runs on the IO dispatcher; the format calls below
                        // wait until it finishes.
                        withContext(Dispatchers.IO) {
                            AdSourcesInitializer(activity).invoke()
                        }

                        val adsConfig = activity.adManager.get() as AdsConfig
                        val adRequestFactory = adsConfig.adRequestFactory

                        // Each format starts only when it has at least one source, and shows only
                        // if its settings are enabled.
                        if (adRequestFactory.appOpenSources.isNotEmpty()) {
                            val appOpenController = adsConfig.getAppOpenController().get()
                            appOpenController.settings.also {
                                if (it.isEnabled()) {
                                    appOpenController.presenter.show(it)
                                }
                            }
                        }

                        if (adRequestFactory.actionSources.isNotEmpty()) {
                            val actionGate = adsConfig.getAdActionGate().get()
                            actionGate.adConfig.also {
                                if (it.isEnabled()) {
                                    actionGate.adProvider.show(it)
                                }
                            }
                        }

                        if (adRequestFactory.interstitialSources.isNotEmpty()) {
                            val interstitialController = adsConfig.getInterstitialController().get()
                            interstitialController.adConfig.also {
                                if (it.isEnabled()) {
                                    interstitialController.adProvider.show(it)
                                }
                            }
                        }

                        if (adRequestFactory.bannerSources.isNotEmpty()) {
                            val bannerController = adsConfig.getBannerController().get()
                            bannerController.settings.also {
                                if (it.isEnabled()) {
                                    bannerController.presenter.show(it)
                                }
                            }
                        }

                        if (adRequestFactory.nativeSources.isNotEmpty()) {
                            adsConfig.getNativeLoader().get().load()
                            adsConfig.getRecycledLoader().get().load()
                        }

                        if (adRequestFactory.rewardSources.isNotEmpty()) {
                            adsConfig.getRewardLoader().get().load()
                        }

                        activity.bannerAdView?.showAd(activity.adManager.get())
                    }
                }

                (activity.supportFragmentManager.findFragmentById(R.id.moreMenus) as? MoreTabFragment)
                    ?.loadMenuItems()
            }
        }
    }
}
