/*
 * Receives fullscreen ad callbacks from the MAX SDK and routes them by type to the owning source.
 * For type 0 the source is treated as an InterstitialAdProvider. Its fullscreen ad is reloaded
 * after it is hidden or fails to display, and failed loads are retried with an exponential backoff
 * whose counter resets on a successful load. Any other type treats the source as an
 * AppOpenAdProvider. That provider is reloaded after hide or display failure, while its load
 * failures are only logged. Clicks and display events are only logged for both types.
 */
package ads.rewarded;

import android.os.Handler;
import android.os.Looper;

import com.quatera.lib.AdSource;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.code.data.datastore.MultiLogger;
import logging.AppLogHolder;
import ya.d_2;

import java.util.concurrent.TimeUnit;

public final class AdStateListener implements MaxAdListener {

    // 0: source is an InterstitialAdProvider, otherwise an AppOpenAdProvider
    public final int type;

    /**
     * The owner this listener reports on. It is cast to a concrete provider class inside each
     * callback, so a type that does not match the real class throws ClassCastException only when a
     * callback arrives.
     */
    public final AdSource source;

    public AdStateListener(AdSource adSource, int i) {
        this.type = i;
        this.source = adSource;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        switch (this.type) {
            case 0:
                d_2.n(ad, "ad");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[0];
                multiLogger.getClass();
                MultiLogger.logVerbose(vals);
                break;
            default:
                d_2.n(ad, "ad");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logVerbose(vals2);
                break;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        switch (this.type) {
            case 0:
                d_2.n(ad, "ad");
                d_2.n(error, "error");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[0];
                multiLogger.getClass();
                MultiLogger.logVerbose(vals);
                // Starts a new load at once so another interstitial can be shown later. If the
                // provider holds no ad object, nothing is reloaded.
                MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) ((InterstitialAdProvider)this.source).fullscreenAd;
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                    break;
                }
                break;
            // The app-open branch logs at debug level and then reloads the provider through its
            // own loadAd, which calls the MAX app-open ad's loadAd.
            default:
                d_2.n(ad, "ad");
                d_2.n(error, "error");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                error.getMessage();
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logDebug(vals2);
                ((AppOpenAdProvider)this.source).loadAd();
                break;
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        switch (this.type) {
            case 0:
                d_2.n(ad, "ad");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[0];
                multiLogger.getClass();
                MultiLogger.logVerbose(vals);
                break;

            default:
                d_2.n(ad, "ad");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logVerbose(vals2);
                break;
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        switch (this.type) {
            case 0:
                d_2.n(ad, "ad");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[0];
                multiLogger.getClass();
                MultiLogger.logVerbose(vals);
                // Same reload as after a display failure. Closing an interstitial is what triggers
                // fetching the next one.
                MaxInterstitialAd maxInterstitialAd = (MaxInterstitialAd) ((InterstitialAdProvider)this.source).fullscreenAd;
                if (maxInterstitialAd != null) {
                    maxInterstitialAd.loadAd();
                    break;
                }
                break;
            default:
                d_2.n(ad, "ad");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logVerbose(vals2);
                ((AppOpenAdProvider)this.source).loadAd();
                break;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        switch (this.type) {
            case 0:
                d_2.n(adUnitId, "adUnitId");
                d_2.n(error, "error");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[]{error.getMessage()};
                multiLogger.getClass();
                MultiLogger.logDebug(vals);
                AdSource adSource = this.source;
                InterstitialAdProvider interstitialAdProvider = (InterstitialAdProvider)adSource;
                // The counter is a double kept on the provider. It grows by one on each
                // consecutive failed load until onAdLoaded sets it back to 0. For example, attempt
                // 1 waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
                double retryAttempt = interstitialAdProvider.retryAttempt + 1;
                interstitialAdProvider.retryAttempt = retryAttempt;
                // Exponential backoff, capped at 2^6 seconds
                long millis = TimeUnit.SECONDS.toMillis((long)Math.pow(2.0, 6.0 > retryAttempt ? retryAttempt : 6.0));
                // The retry runnable, built around the provider, is posted to the main looper
                // after millis. A run of failures therefore keeps scheduling retries with growing
                // gaps.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2((InterstitialAdProvider)adSource, 11), millis);
                break;
            // For app-open ads a load failure is only logged. No retry is scheduled here, so the
            // next load comes from a hide, a display failure or a later show.
            default:
                d_2.n(adUnitId, "adUnitId");
                d_2.n(error, "error");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                error.getMessage();
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logDebug(vals2);
                break;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        switch (this.type) {
            // A successful interstitial load resets the backoff, so the next failure starts again
            // at a 2 s delay.
            case 0:
                d_2.n(ad, "ad");
                MultiLogger multiLogger = AppLogHolder.logger;
                Object[] vals = new Object[0];
                multiLogger.getClass();
                MultiLogger.logVerbose(vals);
                ((InterstitialAdProvider)this.source).retryAttempt = 0.0;
                break;
            default:
                d_2.n(ad, "ad");
                MultiLogger multiLogger2 = AppLogHolder.logger;
                Object[] vals2 = new Object[0];
                multiLogger2.getClass();
                MultiLogger.logVerbose(vals2);
                break;
        }
    }
}
