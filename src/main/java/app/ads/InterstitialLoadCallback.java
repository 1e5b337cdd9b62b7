/*
 * Receives interstitial load results for one of three targets chosen by type: 0
 * InterstitialProvider, 1 mediation.MediationInterstitial, and any other value
 * adapters.AdapterInterstitial. For type 0, a loaded ad is stored in the provider and an error
 * clears it. For the holder types, errors go to the listener, while a loaded ad gets the holder's
 * contentCallback, is stored in adHolder, and is announced to listener and the optional
 * loadCallback.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import logging.AppLogHolder;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void a(@NonNull LoadAdError loadAdError) {
        int code;
        switch (type) {
            case 0: {
                code = loadAdError.a;
                AppLogHolder.logger.logDebug(code);
                ((InterstitialProvider) target).interstitialAd = null;
            }
            break;
            case 1: {
                ((mediation.MediationInterstitial) target).listener.onAdFailedToLoad(loadAdError.a, loadAdError.toString());
            }
            break;
            default:
                ((adapters.AdapterInterstitial) target).listener.onAdFailedToLoad(loadAdError.a, loadAdError.toString());
        }
    }

    public final Object target;
    /**
     * Selects target's class; a mismatch throws ClassCastException.
     */
    public final int type;

    public InterstitialLoadCallback(Object target2, int type2) {
        type = type2;
        target = target2;
    }

    public void deliverAd(InterstitialAd interstitialAd) {
        switch (type) {
            case 0: {
                Object currentAd = interstitialAd;
                ((InterstitialProvider) target).interstitialAd = (InterstitialAd) currentAd;
                if (true)
                    AppLogHolder.logger.logVerbose();
            }
            break;
            case 1: {
                mediation.MediationInterstitial mediationAd = ((mediation.MediationInterstitial) target);
                // The listener hears of the load before the ad is stored in adHolder, so code
                // reacting to onAdLoaded there still sees the previous adHolder.ad.
                mediationAd.listener.onAdLoaded();
                interstitialAd.c(mediationAd.contentCallback);
                mediationAd.adHolder.ad = interstitialAd;
                // loadCallback may be null, and it is told only after the ad has been stored.
                callbacks.AdLoadCallback loadCallback = mediationAd.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }
            break;
            default: {
                adapters.AdapterInterstitial holder = ((adapters.AdapterInterstitial) target);
                holder.listener.onAdLoaded();
                interstitialAd.c(holder.contentCallback);
                holder.adHolder.ad = interstitialAd;
                callbacks.AdLoadCallback loadCallback = holder.loadCallback;
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }
            }
        }
    }

    @Override
    public void b(Object interstitialAd) {
        deliverAd((InterstitialAd) interstitialAd);
    }
}
