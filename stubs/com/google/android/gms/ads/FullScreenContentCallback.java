package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.FullScreenContentCallback}
 * (play-services-ads is not served). Members under the names the app's code overrides: a clicked,
 * b dismissed, c failed to show, d impression, e shown.
 */
public abstract class FullScreenContentCallback {
    /** Clicked. */
    public void a() {
    }

    /** Dismissed. */
    public void b() {
    }

    /** Failed to show. */
    public void c(AdError error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Shown. */
    public void e() {
    }
}
