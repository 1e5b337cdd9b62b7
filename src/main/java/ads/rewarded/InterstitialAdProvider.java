package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ya.d_2;

/**
 * AppLovin full-screen source. mode 0 holds a MaxInterstitialAd in fullscreenAd (events go to
 * AdStateListener), mode 1 a MaxRewardedAd in rewardedAd (events go to RewardedAdListener, or to a
 * RewardedAdCallback while a caller waits for a load or a show). Failed loads are retried with
 * backoff by the listeners; retryAttempt and retryCount count the consecutive failures.
 */
public final class InterstitialAdProvider extends AdSource {
    public final Context context;
    public final AdRequest2 adRequest;
    public final int mode;
    public String placementId;

    /** The MaxInterstitialAd of mode 0. */
    public Object fullscreenAd;

    /** The MaxRewardedAd of mode 1. */
    public Object rewardedAd;

    public double retryAttempt;
    public double retryCount;

    public InterstitialAdProvider(Context context, AdRequest2 adRequest, int mode) {
        this.adRequest = adRequest;
        this.mode = mode;
        Context applicationContext = context.getApplicationContext();
        d_2.m(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        String adId = adRequest.adId;
        d_2.k(adId);
        this.placementId = adId;
        if (mode == 0) {
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(adId, this.context);
            interstitialAd.setListener(new AdStateListener(this, 0));
            this.fullscreenAd = interstitialAd;
        } else {
            MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(adId, this.context);
            maxRewardedAd.setListener(new RewardedAdListener(this));
            this.rewardedAd = maxRewardedAd;
        }
    }

    @Override
    public AdRequest2 getAdRequest() {
        return adRequest;
    }

    @Override
    public boolean isReady() {
        if (mode == 0) {
            return fullscreenAd != null && ((MaxInterstitialAd) fullscreenAd).isReady();
        }
        return rewardedAd != null && ((MaxRewardedAd) rewardedAd).isReady();
    }

    @Override
    public void loadAd() {
        if (mode == 0) {
            if (fullscreenAd != null) {
                ((MaxInterstitialAd) fullscreenAd).loadAd();
            }
        } else {
            loadRewardedInterstitial();
        }
    }

    /** Loads the rewarded ad. */
    public void loadRewardedInterstitial() {
        if (rewardedAd != null) {
            ((MaxRewardedAd) rewardedAd).loadAd();
        }
    }

    /**
     * Rewarded: callback hears of this load (null on success, else the error text). Interstitial:
     * as any source.
     */
    @Override
    public void load(Function1<? super String, Unit> callback) {
        if (mode == 0 || rewardedAd == null) {
            super.load(callback);
            return;
        }
        MaxRewardedAd maxRewardedAd = (MaxRewardedAd) rewardedAd;
        if (maxRewardedAd.isReady()) {
            callback.invoke(null);
            return;
        }
        maxRewardedAd.setListener(new RewardedAdCallback(this, callback, 0));
        maxRewardedAd.loadAd();
    }

    /**
     * Shows the ad over an Activity; adListener hears of a rewarded ad's show (see
     * RewardedAdCallback). With no ad ready, a load starts instead.
     */
    @Override
    public void show(Object container, AdListener2 adListener, Map<String, Object> params) {
        d_2.n(container, "container");
        if (!(container instanceof Activity)) {
            throw new IllegalArgumentException("Applovin fullscreen ad requires an Activity container".toString());
        }
        if (!isReady()) {
            loadAd();
            return;
        }
        if (mode == 0) {
            ((MaxInterstitialAd) fullscreenAd).showAd(placementId);
        } else {
            MaxRewardedAd maxRewardedAd = (MaxRewardedAd) rewardedAd;
            maxRewardedAd.setListener(new RewardedAdCallback(this, adListener, 1));
            maxRewardedAd.showAd(placementId);
        }
    }

    @Override
    public void destroy() {
        if (fullscreenAd != null) {
            ((MaxInterstitialAd) fullscreenAd).destroy();
        }
        fullscreenAd = null;
    }
}
