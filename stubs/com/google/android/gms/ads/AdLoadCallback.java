package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.AdLoadCallback} (play-services-ads is not
 * served). Members under the names the app's code overrides: a failed, b loaded (the ad).
 */
public abstract class AdLoadCallback<AdT> {
    /** Failed to load. */
    public void a(LoadAdError error) {
    }

    /** Loaded. */
    public void b(Object ad) {
    }
}
