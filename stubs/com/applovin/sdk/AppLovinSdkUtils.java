package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's {@code com.applovin.sdk.AppLovinSdkUtils} (the SDK is not served).
 */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }
}
