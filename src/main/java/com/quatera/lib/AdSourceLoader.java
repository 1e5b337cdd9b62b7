/*
 * Base for per-network ad loaders: a subclass names its source, initializes itself and builds one
 * AdSource per ad format, while this class decides which formats to build and registers them with
 * the providers of an AdProviderRegistry. loadAds is the entry point: it checks that ads are
 * enabled and that the source is configured, initializes the loader once, then calls loadFormats.
 * loadFormats builds an AdRequest2 for each wanted format, passes it to the matching create
 * method, adds the result to that format's provider and re-sorts the provider by the configured
 * source order.
 */
package com.quatera.lib;

import android.content.Context;

import com.code.app.view.main.MainActivity;

import java.util.HashMap;
import java.util.List;

import logging.AppLogHolder;

public abstract class AdSourceLoader {
    /**
     * Registry captured on each loadAds call, before any enable check, so it is stored even when
     * that call returns early.
     */
    public AdProviderRegistry registry;
    /**
     * Guards initialize so that it runs only on the first loadAds call that gets past the enable
     * and source checks.
     */
    public boolean initialized;

    public abstract String getSourceName();

    public abstract void initialize(Context context, HashMap<String, String> adAssets);

    public abstract AdSource createBannerAd(Context context, AdRequest2 config, AdRequest2 maxConfig);

    /**
     * Subclasses return true to have a second request, in MRec format, passed to createBannerAd;
     * by default that argument is null.
     */
    public boolean hasMrec() {
        return false;
    }

    public abstract AdSource createNativeAd(Context context, AdRequest2 config);

    public abstract AdSource createNativeBannerAd(Context context, AdRequest2 config);

    public abstract AdSource createOpenAppAd(Context context, AdRequest2 config);

    public abstract AdSource createFullscreenAd(Context context, AdRequest2 config);

    public abstract AdSource createRewardedAd(Context context, AdRequest2 config);

    /**
     * Any exception from the enable or source-list checks is caught by the outer try and logged;
     * failures during initialize or loading are caught by the inner one.
     */
    public static void loadAds(
            AdSourceLoader loader,
            MainActivity activity,
            AdSettings adSettings,
            HashMap<String, String> adAssets,
            AdSourceConfig adSources,
            AdProviderRegistry adManager
    ) {
        ya.d_2.n(adAssets, "adAssets");
        loader.registry = adManager;

        try {
            // Nothing is built when the settings disable ads or when the loader's name is absent
            // from the configured source list.
            if (!adSettings.isEnabled() || !((List) adSources.sourceNames).contains(loader.getSourceName())) {
                return;
            }

            try {
                if (!loader.initialized) {
                    loader.initialize(activity, adAssets);
                }

                loader.loadFormats(activity, adSources, adAssets, adManager);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }

            // Set outside the inner try, so the flag becomes true even when initialize or
            // loadFormats threw, and the next call will not retry initialize.
            loader.initialized = true;
        } catch (Throwable exception) {
            AppLogHolder.appLog.logException();
        }
    }

    public final void loadFormats(
            Context context, AdSourceConfig adSources, HashMap<String, String> adAssets, AdProviderRegistry adManager
    ) {
        // When the ads-removed setting is on, every format except rewarded is skipped; rewarded is
        // still built below.
        boolean isPremium = adManager.getAdSettings().get().isAdsRemoved();

        // Each format has its own try block, so a failure in one create call or provider is logged
        // and the remaining formats still load.
        if (((List) adSources.rewardedSources).contains(this.getSourceName())) {
            try {
                AdRequest2 rewardedConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.Rewarded);
                AdSource rewardedAd = this.createRewardedAd(context, rewardedConfig);
                adManager.getRewardedProvider().get().adProvider.add(rewardedAd);
                // Every add is followed by reorder with that format's configured list, so the
                // provider's order follows the configuration rather than the order in which
                // loaders ran.
                adManager.getRewardedProvider().get().adProvider.reorder((List) adSources.rewardedSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }

        if (!isPremium && ((List) adSources.fullscreenSources).contains(this.getSourceName())) {
            try {
                AdRequest2 fullscreenConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.Fullscreen);
                AdSource fullscreenAd = this.createFullscreenAd(context, fullscreenConfig);
                adManager.getFullscreenProvider().get().adProvider.add(fullscreenAd);
                adManager.getFullscreenProvider().get().adProvider.reorder((List) adSources.fullscreenSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }

        if (!isPremium && ((List) adSources.openAppSources).contains(this.getSourceName())) {
            try {
                AdRequest2 openAppConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.OpenApp);
                AdSource openAppAd = this.createOpenAppAd(context, openAppConfig);
                adManager.getOpenAppProvider().get().adProvider.add(openAppAd);
                adManager.getOpenAppProvider().get().adProvider.reorder((List) adSources.openAppSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }

        if (!isPremium && ((List) adSources.bannerSources).contains(this.getSourceName())) {
            try {
                AdRequest2 bannerConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.Banner);
                // Both requests share the source name and differ only in format, so they read
                // different asset keys, for example "_banner_id" versus "_mrec_id".
                AdRequest2 mRecConfig = this.hasMrec() ? new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.MRec) : null;
                AdSource bannerAd = this.createBannerAd(context, bannerConfig, mRecConfig);
                adManager.getBannerProvider().get().adProvider.add(bannerAd);
                adManager.getBannerProvider().get().adProvider.reorder((List) adSources.bannerSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }

        // Native sources feed two providers: one request for NativeDetails and one for NativeExit,
        // both built by createNativeAd and both ordered by the native source list.
        if (!isPremium && ((List) adSources.nativeSources).contains(this.getSourceName())) {
            try {
                AdRequest2 nativeDetailsConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.NativeDetails);
                AdSource nativeDetailsAd = this.createNativeAd(context, nativeDetailsConfig);
                adManager.getNativeProvider().get().adProvider.add(nativeDetailsAd);
                adManager.getNativeProvider().get().adProvider.reorder((List) adSources.nativeSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }

            // A separate try, so a failure for the exit ad does not undo the details ad already
            // added, and a failure for the details ad does not stop this attempt.
            try {
                AdRequest2 nativeExitConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.NativeExit);
                AdSource nativeExitAd = this.createNativeAd(context, nativeExitConfig);
                adManager.getNativeExitProvider().get().adProvider.add(nativeExitAd);
                adManager.getNativeExitProvider().get().adProvider.reorder((List) adSources.nativeSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }

        // Native banner uses its own source list and create method, apart from the native lists
        // above.
        if (!isPremium && ((List) adSources.nativeBannerSources).contains(this.getSourceName())) {
            try {
                AdRequest2 nativeBannerConfig = new AdRequest2(context, adAssets, this.getSourceName(), AdFormat.NativeBanner);
                AdSource nativeBannerAd = this.createNativeBannerAd(context, nativeBannerConfig);
                adManager.getNativeBannerProvider().get().adProvider.add(nativeBannerAd);
                adManager.getNativeBannerProvider().get().adProvider.reorder((List) adSources.nativeBannerSources);
            } catch (Throwable exception) {
                AppLogHolder.appLog.logException();
            }
        }
    }
}
