/*
 * After a one-second delay, and only if the activity is still alive, copies feed and banner values
 * from the app config into the ad-removal policy. It then runs ad-source initialization on the IO
 * dispatcher and, once that finishes, loads each ad format that has sources and shows the banner.
 * Because withContext suspends until initialization completes, the source lists are checked only
 * afterwards. The more-tab menu items load whether or not ads are enabled.
 */
package com.code.app.view.main

import androidx.lifecycle.lifecycleScope
import app.ads.setup.AdRemovalPolicy
import app.ads.setup.AdsConfig
import app.ads2.InterstitialController
import com.code.app.view.more.MoreTabFragment
import com.code.data.utils.AppNameLoader
import com.videodownloader.imgurvideodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ListFactory

class DelayedAdLoadAction(private val activity: MainActivity) {

    operator fun invoke() {
        // The block runs 1000 ms later, when the activity may already be destroyed or finishing,
        // so the next line checks that before touching its managers or fragments.
        ListFactory.runDelayed(1000L) {
            if (!activity.isDestroyed && !activity.isFinishing) {

                val adManager = activity.adManager.get()
                // Ad setup runs only when isAdEnabled(false) is true; the more-menu items load
                // either way.
                if (adManager.isAdEnabled(false)) {
                    // The `as` cast requires the settings object to be an AdRemovalPolicy; any
                    // other type throws ClassCastException here.
                    val adSettings = activity.adManager.get().getAdSettings().get() as AdRemovalPolicy
                    // These four values are set before the coroutine is launched, so they are in
                    // place ahead of every load call below.
                    AppNameLoader.appConfig.run {
                        adSettings.setAdFeedBigMedia(adFeedBigMedia)
                        adSettings.setAdFeedFirstItem(adFeedFirstItem)
                        adSettings.setAdFeedRotateNumber(adFeedRotateNumber)
                        adSettings.setAdCollapsibleBanner(adCollapsibleBanner)
                    }

                    // lifecycleScope cancels this coroutine when the activity is destroyed, so
                    // pending loads stop with it.
                    activity.lifecycleScope.launch {
                        // Suspends until initialization finishes on an IO thread, then resumes on
                        // the scope's main dispatcher for the loads below.
                        withContext(Dispatchers.IO) {
                            AdSourcesInitializer(activity).run()
                        }

                        // The same manager object is cast again, this time to AdsConfig, to reach
                        // its request factory and providers.
                        val adsConfig = activity.adManager.get() as AdsConfig
                        val adRequestFactory = adsConfig.adRequestFactory

                        // Each format starts only when it has at least one source, and loads only
                        // if its settings are enabled.
                        if (adRequestFactory.openAppSources.isNotEmpty()) {
                            // Only the app-open provider is cast to InterstitialController; the
                            // other formats are used through the types their getters return.
                            val appOpenController = adsConfig.getOpenAppProvider().get() as InterstitialController
                            appOpenController.adConfig.also {
                                if (it.isEnabled()) {
                                    appOpenController.adProvider.load(it)
                                }
                            }
                        }

                        if (adRequestFactory.rewardedSources.isNotEmpty()) {
                            val actionGate = adsConfig.getRewardedProvider().get()
                            actionGate.adConfig.also {
                                if (it.isEnabled()) {
                                    actionGate.adProvider.load(it)
                                }
                            }
                        }

                        if (adRequestFactory.fullscreenSources.isNotEmpty()) {
                            val interstitialController = adsConfig.getFullscreenProvider().get()
                            interstitialController.adConfig.also {
                                if (it.isEnabled()) {
                                    interstitialController.adProvider.load(it)
                                }
                            }
                        }

                        if (adRequestFactory.bannerSources.isNotEmpty()) {
                            val bannerController = adsConfig.getBannerProvider().get()
                            bannerController.config.also {
                                if (it.isEnabled()) {
                                    bannerController.adProvider.load(it)
                                }
                            }
                        }

                        if (adRequestFactory.nativeSources.isNotEmpty()) {
                            // Native and native-exit ads share the native source list, and unlike
                            // the formats above they load without an isEnabled check.
                            adsConfig.getNativeProvider().get().run { adProvider.load(adConfig) }
                            adsConfig.getNativeExitProvider().get().run { adProvider.load(adConfig) }
                        }

                        if (adRequestFactory.nativeBannerSources.isNotEmpty()) {
                            adsConfig.getNativeBannerProvider().get().run { adProvider.load(adConfig) }
                        }

                        // Shows the banner after the load calls are issued; if there is no banner
                        // view, this step is skipped.
                        activity.bannerAdView?.showAd(activity.adManager.get())
                    }
                }

                (activity.supportFragmentManager.findFragmentById(R.id.moreMenus) as? MoreTabFragment)
                    ?.loadMenuItems()
            }
        }
    }
}
