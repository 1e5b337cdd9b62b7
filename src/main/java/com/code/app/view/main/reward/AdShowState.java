/*
 * Holds the three values that showRewardAd gives to RewardAdListener: a flag set to true before
 * the ad is shown, the RewardManager and the activity showing the ad.
 */
package com.code.app.view.main.reward;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdShowState {
    public final AtomicBoolean shownFlag;
    public final RewardManager manager;
    public final androidx.fragment.app.FragmentActivity activity;

    public AdShowState(AtomicBoolean atomicBoolean, RewardManager rewardManager, androidx.fragment.app.FragmentActivity activity) {
        this.shownFlag = atomicBoolean;
        this.manager = rewardManager;
        this.activity = activity;
    }
}
