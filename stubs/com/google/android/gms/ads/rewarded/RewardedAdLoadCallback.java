package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.rewarded.RewardedAdLoadCallback}
 * (play-services-ads is not served).
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
