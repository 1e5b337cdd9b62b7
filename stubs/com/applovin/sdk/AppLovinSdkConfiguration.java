package com.applovin.sdk;

/**
 * Stand-in for AppLovin's {@code com.applovin.sdk.AppLovinSdkConfiguration} (the SDK is not
 * served): what initialization hands back. The app reads nothing from it.
 */
public final class AppLovinSdkConfiguration {
}
