package com.applovin.sdk;

/**
 * Stand-in for AppLovin's {@code com.applovin.sdk.AppLovinSdkSettings} (the SDK is not served).
 */
public final class AppLovinSdkSettings {
    public void setVerboseLogging(boolean verboseLogging) {
    }
}
