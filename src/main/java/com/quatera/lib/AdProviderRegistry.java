package com.quatera.lib;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.AdLoader;
import com.quatera.lib.view.AdController;
import ads.AdManager;
import ads.AdTracker;
import androidx.fragment.app.FragmentActivity;

import app.ads2.AdActionGate;
import dagger.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's ad manager: holds the shared ad settings and one controller per ad format, each with
 * the queue of sources for that format, and lets banner slots register to be shown or hidden.
 * The dependency factory fills the fields below; their names are the factory's slot names, the
 * comment on each says what it holds.
 */
public abstract class AdProviderRegistry implements AdInterface {
    /** Full-screen (interstitial) controller. */
    public Lazy<AdTracker> gsonProvider;
    /** Rewarded-ad gate. */
    public Lazy<AdActionGate> okHttpProvider;
    /**
     * App-open controller (an app.ads2.InterstitialController), shown when the app comes back to
     * the foreground. Held under the common controller type; callers cast it.
     */
    public Lazy<AdFormatController> localStoreProvider;
    /** Banner and MRec controller. */
    public Lazy<AdManager> rewardProvider;
    /** Native ads in lists and details. */
    public Lazy<AdLoader> fileSourceProvider;
    /** Native ad of the exit dialog. */
    public Lazy<AdLoader> consentProvider;
    /** Native banner ads. */
    public Lazy<AdLoader> dataUtilsProvider;
    /** Shared ad settings. */
    public Lazy<AdSettings> reportProvider;

    private final Random random = new Random();

    /** Banner slots, told true to show and false to hide. */
    public final List<Function1<Boolean, Unit>> visibilityListeners = new CopyOnWriteArrayList<>();

    public Lazy<AdSettings> getAdSettings() {
        return reportProvider;
    }

    public Lazy<AdTracker> getFullscreenProvider() {
        return gsonProvider;
    }

    public Lazy<AdActionGate> getRewardedProvider() {
        return okHttpProvider;
    }

    public Lazy<AdFormatController> getOpenAppProvider() {
        return localStoreProvider;
    }

    public Lazy<AdManager> getBannerProvider() {
        return rewardProvider;
    }

    /** The banner controller, as the banner slot asks for it. */
    public Lazy<AdManager> bannerLoader() {
        return rewardProvider;
    }

    /**
     * Fills a card's ad slot (the exit sheet's card) from the native ad queue, as list rows are
     * filled.
     */
    public Lazy<AdController.AdBinder> getBannerAdLoader() {
        return () -> new AdController.AdBinder(this, getAdSettings().get());
    }

    public Lazy<AdLoader> getNativeProvider() {
        return fileSourceProvider;
    }

    public Lazy<AdLoader> getNativeExitProvider() {
        return consentProvider;
    }

    public Lazy<AdLoader> getNativeBannerProvider() {
        return dataUtilsProvider;
    }

    /**
     * The controller the empty-list message asks whether its native slot holds an ad (the banner
     * and MRec controller; see AdManager.isNativeAdLoaded).
     */
    public Lazy<AdManager> getNativeAdProvider() {
        return rewardProvider;
    }

    /** The MRec controller (the banner and MRec controller). */
    public Lazy<AdManager> getMrecAdProvider() {
        return rewardProvider;
    }

    /**
     * Ads may be shown: they are switched on and, when includeRemoval is set, not removed by a
     * purchase or a redeemed reward.
     */
    public boolean isAdEnabled(boolean includeRemoval) {
        AdSettings settings = getAdSettings().get();
        return settings.isEnabled() && !(includeRemoval && settings.isAdsRemoved());
    }

    /** Switches ads off while the user is sent to another app, and on again. */
    public void setAdsEnabled(boolean enabled) {
        getAdSettings().get().enabled = enabled;
    }

    /** Switches ads off before the user may be sent to another app (see setAdsEnabled). */
    public void setShowAdsEnabled(boolean enabled) {
        setAdsEnabled(enabled);
    }

    /** Holds back ads that would show by themselves, or lets them show again. */
    public void setAutoShowEnabled(boolean enabled) {
        getAdSettings().get().autoShowEnabled = enabled;
    }

    /** Undoes setAdsEnabled(false) and setAutoShowEnabled(false) when the app is back. */
    public void resumeAds() {
        AdSettings settings = getAdSettings().get();
        settings.enabled = true;
        settings.autoShowEnabled = true;
    }

    /**
     * A dialog with an ad in it (the exit sheet) was cancelled and the user stays: ads that show
     * by themselves may show again.
     */
    public void onDialogCancelled() {
        resumeAds();
    }

    /** Shows or hides every registered banner slot. */
    public void setAdsVisible(boolean visible) {
        for (Function1<Boolean, Unit> listener : visibilityListeners) {
            listener.invoke(visible);
        }
    }

    @Override
    public void showAd(int adSeed, FragmentActivity activity) {
        if (!isAdEnabled(true) || (adSeed > 1 && random.nextInt(adSeed) != 0)) {
            return;
        }
        AdSource source = getFullscreenProvider().get().adProvider.getFirstReady(getAdSettings().get());
        if (source != null) {
            source.show(activity, null, null);
        }
    }
}
