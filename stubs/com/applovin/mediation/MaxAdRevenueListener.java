package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxAdRevenueListener} (the SDK is not
 * served): told when a shown ad earned revenue. The stand-in never earns any.
 */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
