package com.applovin.mediation;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.MaxReward} (the SDK is not served):
 * the reward handed out when a rewarded ad was watched.
 */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
