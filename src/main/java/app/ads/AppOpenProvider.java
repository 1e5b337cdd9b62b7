package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;

import java.util.Date;
import java.util.Map;

/**
 * AdMob app-open source holding at most one loaded ad (stored with its load time by
 * AppOpenLoadCallback). An ad is offered for four hours after it loaded; after it is dismissed
 * (FullScreenCallback type 1) the next one is fetched.
 */
public final class AppOpenProvider extends AdSource {
    /** Set while any app-open ad is on screen. */
    public static boolean isShowing;

    public Context context;
    public final AdRequest2 config;
    public final String placementId;
    public AppOpenAd appOpenAd;
    public long loadTime;

    public AppOpenProvider(Context context_, AdRequest2 config_) {
        config = config_;
        this.context = context_.getApplicationContext();
        placementId = config_.adId;
    }

    /** Starts loading an ad unless one is held. */
    public void fetchAd() {
        Context context2 = context;
        if (context2 == null || isReady()) {
            return;
        }
        AppOpenAd.b(context2, placementId, new AdRequest(new AdRequest.Builder()), new AppOpenLoadCallback(this));
    }

    @Override
    public void load() {
        fetchAd();
    }

    @Override
    public boolean isReady() {
        return appOpenAd != null && new Date().getTime() - loadTime < 4L * 3600000L;
    }

    @Override
    public void show(@NonNull Object container, @Nullable AdListener2 adListener, @Nullable Map<String, Object> params) {
        if (!(container instanceof Activity)) {
            throw new IllegalArgumentException("Admob app open ad needs an Activity as a container");
        }
        if (isShowing) {
            return;
        }
        if (!isReady()) {
            fetchAd();
            return;
        }
        appOpenAd.c(new FullScreenCallback(this, 1));
        appOpenAd.e((Activity) container);
    }

    @Override
    public void release() {
        appOpenAd = null;
        context = null;
    }

    @Override
    public AdRequest2 getConfig() {
        return config;
    }
}
