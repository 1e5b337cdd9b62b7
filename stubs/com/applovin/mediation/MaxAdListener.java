package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxAdListener} (the SDK is not
 * served): the events of one full-screen or banner ad.
 */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
