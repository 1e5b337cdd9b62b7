/*
 * Builds the ad source lists from the loaded app configuration. When ad settings are enabled, it
 * registers those lists and starts the loader for each listed network. The AdMob provider and the
 * AppLovin adapter are each created only when "admob" or "applovin" appears in the configured
 * source names. Both can run, AdMob first, and ads are then marked ready.
 */
package com.code.app.view.main

import app.ads.AdmobProvider
import app.ads.setup.AdsConfig
import ads.rewarded.AppLovinAdapter
import com.quatera.lib.AdProviderRegistry
import com.quatera.lib.AdSettings
import com.quatera.lib.AdSourceConfig
import com.quatera.lib.AdSourceLoader
import com.code.data.utils.AppNameLoader
import com.code.domain.app.model.AppConfig

class AdSourcesInitializer(private val activity: MainActivity) {
    suspend fun run() {
        val config = AppConfig()
        val defaultConfig = AppNameLoader.appConfig
        val registry = activity.getAdManager().get() as AdProviderRegistry
        val enabledAdSources = defaultConfig.enabledAdSources
        config.enabledAdSources
        val bannerAdSources = defaultConfig.bannerAdSources
        config.bannerAdSources
        val fullscreenAdSources = defaultConfig.fullscreenAdSources
        config.fullscreenAdSources
        val nativeDetailsAdSources = defaultConfig.nativeDetailsAdSources
        config.nativeDetailsAdSources
        val nativeBannerAdSources = defaultConfig.nativeBannerAdSources
        config.nativeBannerAdSources
        val rewardedAdSources = defaultConfig.rewardedAdSources
        config.rewardedAdSources
        val appOpenAdSources = defaultConfig.appOpenAdSources
        config.appOpenAdSources
        // Each missing list falls back to an empty ArrayList, so AdSourceConfig never receives
        // null.
        val adSourceConfig = AdSourceConfig(
            enabledAdSources ?: ArrayList(),
            bannerAdSources ?: ArrayList(),
            fullscreenAdSources ?: ArrayList(),
            nativeDetailsAdSources ?: ArrayList(),
            nativeBannerAdSources ?: ArrayList(),
            rewardedAdSources ?: ArrayList(),
            appOpenAdSources ?: ArrayList()
        )
        // This cast throws ClassCastException if the ad manager is not an AdsConfig.
        val adsConfig = registry as AdsConfig
        if ((adsConfig.getAdSettings().get() as AdSettings).isEnabled()) {
            adsConfig.adRequestFactory = adSourceConfig
            // The whole asset store is read as a String map and passed unchanged to each network's
            // loader.
            val adUnits = adsConfig.assets.getAll() as HashMap<String, String>
            if (adSourceConfig.sourceNames.contains("admob")) {
                val admobProvider = AdmobProvider()
                adsConfig.consentConfig = admobProvider
                AdSourceLoader.loadAds(admobProvider, activity, adsConfig.getAdSettings().get() as AdSettings, adUnits, adSourceConfig, adsConfig)
            }
            if (adSourceConfig.sourceNames.contains("applovin")) {
                val appLovinAdapter = AppLovinAdapter()
                adsConfig.adSettings = appLovinAdapter
                AdSourceLoader.loadAds(appLovinAdapter, activity, adsConfig.getAdSettings().get() as AdSettings, adUnits, adSourceConfig, adsConfig)
            }
            // This flag is set whenever settings are enabled, even if neither network was listed.
            adsConfig.adsReady = true
        }
    }
}
