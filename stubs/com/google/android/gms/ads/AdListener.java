package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.AdListener} (play-services-ads is not
 * served). Members under the names the app's code overrides: l failed to load, x loaded, m
 * impression, k closed, E opened.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    /** Closed. */
    public void k() {
    }

    /** Failed to load. */
    public void l(LoadAdError error) {
    }

    /** Impression. */
    public void m() {
    }

    /** Loaded. */
    public void x() {
    }

    /** Opened. */
    public void E() {
    }
}
