package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.ads.MaxInterstitialAd} (the SDK is not
 * served). A load gives a plain placeholder ad; showing it reports displayed and hidden at once.
 */
public class MaxInterstitialAd {
    protected final String adUnitId;
    protected final Context context;
    protected MaxAdListener listener;
    protected PlaceholderAd loaded;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        PlaceholderAd.MAIN.post(() -> {
            loaded = new PlaceholderAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loaded);
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        PlaceholderAd ad = loaded;
        if (ad == null) {
            return;
        }
        loaded = null;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            onShown(ad);
            listener.onAdHidden(ad);
        }
    }

    /** Called between displayed and hidden. */
    void onShown(PlaceholderAd ad) {
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
