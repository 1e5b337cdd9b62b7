package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.rewarded.RewardItem} (play-services-ads is
 * not served): what a watched rewarded ad gives.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
