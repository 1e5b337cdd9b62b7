/*
 * Loads and shows one interstitial at a time for a fixed ad unit. load sends a request with an
 * InterstitialLoadCallback of type 0, which stores the result in interstitialAd. show attaches a
 * FullScreenCallback of type 0, which clears the ad once it is shown and later calls load again,
 * so each show refills the slot. release drops both the ad and the context, after which load does
 * nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.AdListener2;

import java.util.Map;
import java.util.Objects;

final public class InterstitialProvider extends AdSource {
    public Context context;
    public final AdRequest2 config;
    public String placementId;
    public InterstitialAd interstitialAd;

    public InterstitialProvider(Context context_, AdRequest2 config_) {
        config = config_;
        Context context2 = context_;
        this.context = context2.getApplicationContext();
        String placementId2 = config_.adId;
        // The ad unit ID is checked once here, so a request without one fails at construction with
        // NullPointerException.
        Objects.requireNonNull(placementId2);
        placementId = placementId2;
    }

    @Override
    public void release() {
        interstitialAd = null;
        context = null;
    }

    public final AdRequest2 getConfig() {
        return this.config;
    }

    public final boolean isReady() {
        return this.interstitialAd != null;
    }

    public void load() {
        Context context2 = context;
        // context is null only after release, so a released provider skips loading without any
        // error.
        if (context2 != null) {
            String adUnitId = placementId;
            Context context4 = context2;
            String str = adUnitId;
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialLoadCallback callback =
                    new InterstitialLoadCallback(this, 0);
            InterstitialAd.b(context4, str, new AdRequest(builder), callback);
        }
    }

    @Override
    final public void show(
            @NonNull Object container,
            @Nullable AdListener2 adListener, @Nullable Map<String, Object> layoutMap) {
        // A non-Activity container throws even when no ad is loaded; with an Activity but no ad,
        // show just returns without loading.
        if (!(container instanceof Activity)) {
            throw new IllegalArgumentException("Admob Interestitial need an Activity as a container".toString());
        } else if (interstitialAd == null) {
            return;
        } else {
            InterstitialAd interstitialAdInt = interstitialAd;
            if (interstitialAdInt != null) {
                InterstitialAd interstitialAdInt2 = interstitialAdInt;
                interstitialAdInt2.c(new FullScreenCallback(this, 0));
                InterstitialAd interstitialAdInt3 = interstitialAd;
                if (interstitialAdInt3 != null) {
                    interstitialAdInt3.e((Activity) container);
                }
            } else {
                load();
            }
        }
    }
}
