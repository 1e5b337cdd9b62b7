package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.LoadAdError} (play-services-ads is not
 * served): why a load failed.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
