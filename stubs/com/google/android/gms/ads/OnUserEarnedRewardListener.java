package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.OnUserEarnedRewardListener}
 * (play-services-ads is not served).
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
