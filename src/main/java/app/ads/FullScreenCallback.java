/*
 * Routes full-screen ad events to one of six targets chosen by the type code: 0
 * InterstitialProvider, 1 AppOpenProvider, 2 mediation.MediationInterstitial, 3
 * mediation.MediationFullScreen, 4 adapters.AdapterInterstitial, and 5 or any other value
 * adapters.AdapterFullScreen. Types 0 and 1 manage their provider's own state, while types 2 to 5
 * forward to the holder's listener. Three methods send unknown codes to the default
 * AdapterFullScreen branch, and the other two ignore codes they do not list.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import logging.AppLogHolder;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object target;
    /**
     * Must agree with target's class; a mismatch throws ClassCastException in whichever method
     * casts first.
     */
    public final int type;

    public FullScreenCallback(Object target2, int type2) {
        type = type2;
        target = target2;
    }

    @Override
    public void c(@NonNull AdError adError) {
        // Type 0 only logs the error code and type 1 does nothing, so neither provider is told
        // that showing failed.
        int code;
        switch (type) {
            case 0: {
                code = adError.a;
                AppLogHolder.logger.logDebug(code);
                break;
            }

            case 1: {
                break;
            }

            case 2: {
                ((mediation.MediationInterstitial) target).listener.onAdFailedToShow(adError.a, adError.toString());
                break;
            }

            case 3: {
                ((mediation.MediationFullScreen) target).listener.onAdFailedToShow(adError.a, adError.toString());
                break;
            }

            case 4: {
                ((adapters.AdapterInterstitial) target).listener.onAdFailedToShow(adError.a, adError.toString());
                break;
            }

            default:
                ((adapters.AdapterFullScreen) target).listener.onAdFailedToShow(adError.a, adError.toString());
        }
    }

    @Override
    public void b() {
        switch (type) {
            // For type 0 the provider starts loading its next ad right away, so another one can be
            // ready for the next show.
            case 0: {
                ((InterstitialProvider) target).load();
                break;
            }

            case 1: {
                // isShowing is static, so it is shared by every AppOpenProvider; it is set in e
                // and cleared here.
                AppOpenProvider provider = (AppOpenProvider) target;
                provider.appOpenAd = null;
                AppOpenProvider.isShowing = false;
                provider.fetchAd();
                break;
            }

            case 2: {
                ((mediation.MediationInterstitial) target).listener.onAdClosed();
                break;
            }

            case 3: {
                ((mediation.MediationFullScreen) target).listener.onAdClosed();
                break;
            }

            case 4: {
                ((adapters.AdapterInterstitial) target).listener.onAdClosed();
                break;
            }

            default:
                ((adapters.AdapterFullScreen) target).listener.onAdClosed();
        }
    }

    @Override
    public void a() {
        // Only types 4 and 5 forward to onAdClicked; every other code does nothing.
        switch (type) {
            case 4: {
                ((adapters.AdapterInterstitial) target).listener.onAdClicked();
                break;
            }

            case 5: {
                ((adapters.AdapterFullScreen) target).listener.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void d() {
        switch (type) {
            case 2: {
                ((mediation.MediationInterstitial) target).listener.onAdImpression();
                break;
            }

            case 3: {
                ((mediation.MediationFullScreen) target).listener.onAdImpression();
                break;
            }

            case 4: {
                ((adapters.AdapterInterstitial) target).listener.onAdImpression();
                break;
            }

            case 5: {
                ((adapters.AdapterFullScreen) target).listener.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void e() {
        switch (type) {
            case 0: {
                ((InterstitialProvider) target).interstitialAd = null;
                break;
            }

            case 1: {
                AppOpenProvider.isShowing = true;
                break;
            }

            case 2: {
                ((mediation.MediationInterstitial) target).listener.onAdOpened();
                break;
            }

            case 3: {
                ((mediation.MediationFullScreen) target).listener.onAdOpened();
                break;
            }

            case 4: {
                ((adapters.AdapterInterstitial) target).listener.onAdOpened();
                break;
            }

            default:
                ((adapters.AdapterFullScreen) target).listener.onAdOpened();
        }
    }
}
