package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

/**
 * Part of the AppLovin MAX stand-in (the SDK is not served): the plain placeholder that every
 * stand-in ad loads, and the main-thread handler their callbacks are posted to, as the SDK does.
 */
final class PlaceholderAd implements MaxAd, MaxReward {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;

    PlaceholderAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String toString() {
        return "PlaceholderAd{" + adUnitId + "}";
    }
}
