package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.nativeAds.MaxNativeAdLoader} (the SDK
 * is not served). A load renders a plain placeholder into a new MaxNativeAdView and reports it on
 * the main thread.
 */
public class MaxNativeAdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private Context context;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            Context c = context;
            MaxNativeAdListener l = nativeAdListener;
            if (c == null || l == null) {
                return;
            }
            l.onNativeAdLoaded(new MaxNativeAdView(c), new MaxAd() {
            });
        });
    }

    /** Frees one loaded ad. */
    public void destroy(MaxAd ad) {
    }

    /** Frees the loader; later loads report nothing. */
    public void destroy() {
        context = null;
        nativeAdListener = null;
        revenueListener = null;
    }
}
