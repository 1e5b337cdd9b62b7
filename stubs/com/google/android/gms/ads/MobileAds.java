package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.MobileAds} (play-services-ads is not
 * served).
 */
public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    /**
     * Only sets a flag, unlike AdMob, which starts its SDK.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
