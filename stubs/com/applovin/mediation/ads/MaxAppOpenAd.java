package com.applovin.mediation.ads;

import android.content.Context;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.ads.MaxAppOpenAd} (the SDK is not
 * served). Behaves like the interstitial stand-in: a plain placeholder ad.
 */
public class MaxAppOpenAd extends MaxInterstitialAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }
}
