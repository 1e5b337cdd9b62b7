package com.applovin.mediation.nativeAds;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.nativeAds.MaxNativeAd} (the SDK is not
 * served): the content of a native ad. The placeholder has none.
 */
public class MaxNativeAd {
}
