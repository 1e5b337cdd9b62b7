/*
 * Base AppLovin rewarded-ad listener that logs every event and keeps the owning provider's ad
 * ready. It shares two fields with the owner. retryCount is reset on a successful load and raised
 * on each load failure. rewardedAd is reloaded at once after the ad is hidden or fails to display.
 * A load failure instead schedules owner.loadRewardedInterstitial on the main looper after an
 * exponentially growing delay.
 */
package ads.rewarded;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import logging.AppLogHolder;
import runtime.NullChecks;

import java.util.concurrent.TimeUnit;

public class RewardedAdListener implements MaxRewardedAdListener {
    public final InterstitialAdProvider owner;

    public RewardedAdListener(InterstitialAdProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();

        // Resetting here makes the next failure restart the backoff at 2 seconds.
        owner.retryCount = 0.0;
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        NullChecks.checkParameterNotNull(ad, "ad");
        NullChecks.checkParameterNotNull(reward, "reward");

        AppLogHolder.logger.logVerbose();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();

        // The owner's field is untyped, so it is cast; when it is null there is nothing to reload.
        MaxRewardedAd rewardedAd = (MaxRewardedAd) this.owner.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");

        AppLogHolder.logger.logVerbose();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        NullChecks.checkParameterNotNull(adUnitId, "adUnitId");
        NullChecks.checkParameterNotNull(error, "error");

        error.getMessage();
        AppLogHolder.logger.logDebug();

        // Worked delays: the first failure gives 2^1 = 2000 ms, the third 2^3 = 8000 ms, and the
        // sixth and later stay at 2^6 = 64000 ms.
        double retryCount = owner.retryCount + 1.0;
        owner.retryCount = retryCount;
        // Exponential backoff in seconds, exponent capped at 6
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, 6.0 > retryCount ? retryCount : 6.0));
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                // Runs on the main thread after the delay and retries through the owner rather
                // than reloading rewardedAd directly.
                owner.loadRewardedInterstitial();
            }
        }), retryDelay);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        NullChecks.checkParameterNotNull(ad, "ad");
        NullChecks.checkParameterNotNull(error, "error");

        error.getMessage();
        AppLogHolder.logger.logDebug();

        // Reloads immediately and leaves retryCount unchanged, unlike a load failure.
        MaxRewardedAd rewardedAd = (MaxRewardedAd) owner.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }
}
