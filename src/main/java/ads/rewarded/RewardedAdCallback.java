/*
 * Extends the base rewarded listener so each event first runs the base logging, retry and reload
 * logic and then, depending on key, reaches a caller-supplied callback. With key 0 the callback is
 * a Function1 told only how loading ended: null for success or a message for failure. With key 1
 * it is an AdListener2 that gets numeric result codes for display, display failure, hiding and
 * reward. Any other key only gets the base behaviour.
 */
package ads.rewarded;

import com.quatera.lib.AdListener2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;

import kotlin.jvm.functions.Function1;

import runtime.NullChecks;

public final class RewardedAdCallback extends RewardedAdListener {
    /**
     * Untyped, so its runtime type must match key: a Function1 for key 0 and an AdListener2 for
     * key 1, or the casts below throw ClassCastException.
     */
    public final Object callback;
    public final int key;

    public RewardedAdCallback(InterstitialAdProvider owner, Object callback, int key) {
        super(owner);
        this.callback = callback;
        this.key = key;
    }

    public void onAdLoaded(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");
        // The base call resets the owner's retry count before the callback hears of the load.
        super.onAdLoaded(ad);

        switch (key) {
            // A null argument is the success signal; the failure path passes a message string to
            // the same function.
            case 0:
                ((Function1) callback).invoke(null);
                break;

            default:
                break;
        }

    }

    public void onAdLoadFailed(String adUnitId, MaxError error) {
        NullChecks.checkParameterNotNull(adUnitId, "adUnitId");
        NullChecks.checkParameterNotNull(error, "error");
        // The base call has already scheduled the backoff retry by the time the callback is told
        // of the failure.
        super.onAdLoadFailed(adUnitId, error);

        switch (key) {
            case 0:
                Function1 load2 = (Function1) this.callback;
                Object message = error.getMessage();
                String errorMessage;
                // Falls back to a fixed text when the SDK error carries no message, so the
                // callback always gets a non-null string on failure.
                if (message != null) {
                    errorMessage = (String) message;
                } else {
                    errorMessage = "Applovin reward error";
                }

                load2.invoke(errorMessage);
                break;

            default:
                break;
        }

    }

    public void onAdDisplayed(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");
        super.onAdDisplayed(ad);

        switch (key) {
            case 1:
                AdListener2 listener = (AdListener2) callback;
                if (listener != null) {
                    // Result codes sent to the listener are 0 shown, -1 display failed, 1 hidden
                    // and 2 rewarded.
                    listener.onResult(0, 0);
                }

                break;
        }

    }

    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        NullChecks.checkParameterNotNull(ad, "ad");
        NullChecks.checkParameterNotNull(error, "error");
        super.onAdDisplayFailed(ad, error);

        switch (key) {
            case 1:
                AdListener2 listener = (AdListener2) callback;
                if (listener != null) {
                    // Unlike the other codes, the second argument here is the SDK error message
                    // rather than a number.
                    listener.onResult(-1, error.getMessage());
                }

                break;

            default:
                break;
        }

    }

    public void onAdHidden(MaxAd ad) {
        NullChecks.checkParameterNotNull(ad, "ad");
        // The base call has already started loading the next ad when the listener gets code 1.
        super.onAdHidden(ad);

        switch (key) {
            case 1:
                AdListener2 listener = (AdListener2) callback;
                if (listener != null) {
                    listener.onResult(1, 0);
                }

                break;

            default:
                break;
        }

    }
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        NullChecks.checkParameterNotNull(ad, "ad");
        NullChecks.checkParameterNotNull(reward, "reward");

        super.onUserRewarded(ad, reward);

        switch (key) {
            case 1:
                AdListener2 listener = (AdListener2) callback;
                if (listener != null) {
                    // Passes the reward amount reported by the SDK as the second argument.
                    listener.onResult(2, reward.getAmount());
                }

                break;

            default:
                break;
        }

    }
}
