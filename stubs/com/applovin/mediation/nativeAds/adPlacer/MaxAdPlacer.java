package com.applovin.mediation.nativeAds.adPlacer;

/**
 * Stand-in for AppLovin MAX's {@code MaxAdPlacer} (the SDK is not served): places native ads in a
 * list. The app never creates one; only the SDK's own posted refresh task (a) is named.
 */
public class MaxAdPlacer {
    /** The SDK's posted refresh of the placed ads; the stand-in places none. */
    public static void a(MaxAdPlacer placer) {
    }
}
