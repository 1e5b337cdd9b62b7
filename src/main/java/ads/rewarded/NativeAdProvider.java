/*
 * Loads MAX native ads through a single MaxNativeAdLoader and renders them into a NativeAdDisplay.
 * NativeAdListener stores each loaded view and ad pair in nativeAd, which drives isReady, while
 * loadAd limits requests to one every five seconds. show binds the big-media layout, marks the
 * display visible and requested, then posts a runnable to the main thread, delayed 300 ms for
 * NativeExit requests. destroy releases the held ad and the loader and clears context, after which
 * loadAd and show return without acting.
 */
package ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatera.lib.AbstractAdSource;
import com.quatera.lib.AdFormat;
import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.view.NativeAdDisplay;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.videodownloader.imgurvideodownloader.R;
import ya.d_2;

import java.util.Map;

import app.util2.AppLovinCallback;
import common.ParsedPair;

public final class NativeAdProvider extends AbstractAdSource {

    public final AdRequest2 config;

    public Context context;

    public MaxNativeAdLoader loader;

    /**
     * Set by NativeAdListener on each load that has a view; null means not ready.
     */
    public ParsedPair nativeAd;

    /**
     * Wall-clock milliseconds of the last request that passed the throttle. It starts at 0, so the
     * first loadAd always goes through.
     */
    public long lastLoadTime;

    public NativeAdProvider(Context context, AdRequest2 adRequest2) {
        this.config = adRequest2;

        this.context = context.getApplicationContext();
        this.loader = new MaxNativeAdLoader(adRequest2.adId, context);
        MaxNativeAdLoader maxNativeAdLoader = this.loader;
        if (maxNativeAdLoader != null) {
            maxNativeAdLoader.setRevenueListener(new AppLovinCallback(2));
        }

        MaxNativeAdLoader maxNativeAdLoader2 = this.loader;
        if (maxNativeAdLoader2 != null) {
            maxNativeAdLoader2.setNativeAdListener(new NativeAdListener(this));
        }
    }

    @Override
    public final void destroy() {
        MaxNativeAdLoader maxNativeAdLoader;
        // The held ad is destroyed through the loader first, while the loader reference is still
        // set.
        ParsedPair parsedPair = this.nativeAd;
        if (parsedPair != null) {
            MaxAd maxAd = (MaxAd)parsedPair.getSecond();
            if (maxAd != null && (maxNativeAdLoader = this.loader) != null) {
                maxNativeAdLoader.destroy(maxAd);
            }
        }
        MaxNativeAdLoader maxNativeAdLoader2 = this.loader;
        if (maxNativeAdLoader2 != null) {
            maxNativeAdLoader2.destroy();
        }

        this.loader = null;

        this.nativeAd = null;

        this.context = null;
    }

    @Override
    public final AdRequest2 getAdRequest() {
        return this.config;
    }

    @Override
    public final boolean isReady() {
        return this.nativeAd != null;
    }

    @Override
    public final void loadAd() {
        if (this.context != null) {
            // At most one load request every 5 seconds
            if (System.currentTimeMillis() - this.lastLoadTime >= 5000L) {
                // The timestamp is updated only for calls that pass. For calls at 0 s, 3 s and 5
                // s, the first and third load and the second is dropped.
                this.lastLoadTime = System.currentTimeMillis();
                MaxNativeAdLoader maxNativeAdLoader = this.loader;
                if (maxNativeAdLoader != null) {
                    maxNativeAdLoader.loadAd();
                }
            }
        }
    }

    @Override
    public final void show(Object container, final AdListener2 adListener2, Map params) {
        d_2.n(container, "container");
        if (!(container instanceof NativeAdDisplay)) {
            throw new IllegalArgumentException("Native ad requires a NativeAdDisplay container".toString());
        }
        if (this.context == null) {
            return;
        }

        final Object target = container;
        NativeAdDisplay nativeAdDisplay = (NativeAdDisplay)container;
        AdRequest2 adRequest2 = this.config;
        d_2.n(adRequest2, "adID");
        adRequest2.adType.ordinal();
        // The same big-media layout is bound whatever the ad type.
        nativeAdDisplay.bindLayout(adRequest2, R.layout.layout_default_native_banner_big_media_ad_view);
        nativeAdDisplay.setAdVisible(true);
        nativeAdDisplay.adRequested = true;
        // The delay is 300 ms for NativeExit requests and 0 otherwise. The posted runnable is
        // built around this provider and the display.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.appcompat.app.t0_2(13, this, target), adRequest2.adType == AdFormat.NativeExit ? 300L : 0L);
    }
}
