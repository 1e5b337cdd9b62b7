/*
 * Receives the result of an app-open ad load for one AppOpenProvider. Given a LoadAdError it only
 * logs; given an ad, it stores the ad and the current time in the provider.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import logging.AppLogHolder;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenProvider owner;

    public AppOpenLoadCallback(@NonNull AppOpenProvider owner_) {
        owner = owner_;
    }

    @Override
    public void a(@NonNull LoadAdError loadAdError) {
        if (true)
            AppLogHolder.logger.logDebug();
    }

    @Override
    public void b(Object ad) {
        AppOpenAd appOpenAd = (AppOpenAd) ad;
        if (true)
            AppLogHolder.logger.logVerbose();

        owner.appOpenAd = appOpenAd;

        // Load time in epoch milliseconds.
        owner.loadTime = (new Date()).getTime();
    }
}
