package com.applovin.sdk;

/**
 * Stand-in for AppLovin's {@code com.applovin.sdk.AppLovinSdkSettings} (the SDK is not served).
 */
public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}
