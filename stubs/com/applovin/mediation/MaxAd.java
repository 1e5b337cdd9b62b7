package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxAd} (the SDK is not served).
 * The app only passes a loaded ad from a listener callback to the loader that destroys it, so
 * the stand-in carries no members.
 */
public interface MaxAd {
}
