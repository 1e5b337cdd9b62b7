package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.interstitial.InterstitialAd}
 * (play-services-ads is not served). Members under the names the app's code uses: b loads, c sets
 * the content callback, e shows. A load gives a plain placeholder ad; showing it reports shown,
 * impression and dismissed at once.
 */
public class InterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback callback;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Loads an ad and hands it to callback on the main thread. */
    public static void b(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MAIN.post(() -> callback.b(new InterstitialAd(adUnitId)));
    }

    /** Sets the content callback. */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over activity. */
    public void e(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.e();
            cb.d();
            cb.b();
        }
    }
}
