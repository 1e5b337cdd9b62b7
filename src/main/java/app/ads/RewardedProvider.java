/*
 * Keeps at most one AdMob rewarded ad, filled by load's callback and emptied by show, which hands
 * it to an Activity. Dismissal starts the next load, so a dismissed ad is followed by a fresh one.
 * release drops the ad and the context; after that, load only reports an error text, and show
 * calls load, which does nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import logging.AppLogHolder;

/**
 * AdMob rewarded source holding at most one loaded ad. The show listener hears 0 shown, -1 show
 * failed (with the error code), 2 reward earned (with the amount) and 1 dismissed, as from the
 * AppLovin rewarded source.
 */
public final class RewardedProvider extends AdSource {
    public Context context;
    public final AdRequest2 config;
    public final String placementId;
    /**
     * A one-shot slot: it is null while loading, after a failed load, and as soon as a show takes
     * the ad.
     */
    public RewardedAd rewardedAd;

    public RewardedProvider(Context context_, AdRequest2 config_) {
        config = config_;
        this.context = context_.getApplicationContext();
        placementId = config_.adId;
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null;
    }

    @Override
    public void load() {
        // This form of load passes no callback, so success and failure are silent apart from
        // logging.
        load(null);
    }

    /** Loads an ad; callback (may be null) hears null on success, else the error text. */
    @Override
    public void load(final Function1<? super String, Unit> callback) {
        Context context2 = context;
        // A released source answers at once through the callback with a fixed message and makes no
        // request.
        if (context2 == null) {
            if (callback != null) {
                callback.invoke("Admob rewarded source released");
            }
            return;
        }
        RewardedAd.load(context2, placementId, new AdRequest(new AdRequest.Builder()), new RewardedAdLoadCallback() {
            @Override
            public void a(LoadAdError error) {
                AppLogHolder.logger.logDebug(error.a);
                // A failed load empties the slot, so isReady turns false until a later load
                // succeeds.
                rewardedAd = null;
                if (callback != null) {
                    // When the error carries no text, a fixed message is passed instead, so a
                    // failure never reports null, which means success.
                    callback.invoke(error.b != null ? error.b : "Admob reward error");
                }
            }

            @Override
            public void b(Object ad) {
                rewardedAd = (RewardedAd) ad;
                AppLogHolder.logger.logVerbose();
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        });
    }

    @Override
    public void show(@NonNull Object container, @Nullable final AdListener2 adListener, @Nullable Map<String, Object> params) {
        if (!(container instanceof Activity)) {
            throw new IllegalArgumentException("Admob rewarded ad needs an Activity as a container");
        }
        RewardedAd ad = rewardedAd;
        // With no ad held, show does not play anything; it starts a load and returns, so a later
        // show may succeed.
        if (ad == null) {
            load();
            return;
        }
        // The slot is cleared before showing, so a second show during this one finds no ad and
        // cannot play the same ad twice.
        rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void c(AdError adError) {
                if (adListener != null) {
                    adListener.onResult(-1, adError.a);
                }
            }

            @Override
            public void e() {
                if (adListener != null) {
                    adListener.onResult(0, 0);
                }
            }

            @Override
            public void b() {
                if (adListener != null) {
                    adListener.onResult(1, 0);
                }
                // The next ad is requested only after dismissal. A show failure reports -1 but
                // does not request a new ad here.
                load();
            }
        });
        // Reward code 2 comes from this separate callback, not from the content callback above,
        // and it carries the reward amount.
        ad.show((Activity) container, rewardItem -> {
            if (adListener != null) {
                adListener.onResult(2, rewardItem.getAmount());
            }
        });
    }

    @Override
    public void release() {
        rewardedAd = null;
        context = null;
    }

    @Override
    public AdRequest2 getConfig() {
        return config;
    }
}
