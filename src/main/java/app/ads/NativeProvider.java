/*
 * Fills a NativeAdDisplay with an AdMob medium-rectangle banner on each show. Each call builds a
 * new AdView, attaches it to the display's ad layout, and only then requests an ad. There is no
 * stored ad to load ahead. After release, show returns quietly because the context is gone.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quatera.lib.AdListener2;
import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.view.NativeAdDisplay;
import com.videodownloader.imgurvideodownloader.R;

import java.util.Map;
import java.util.Objects;

/**
 * AdMob source for native slots (list rows, native banners). Each show binds the native ad layout
 * in the display and loads a medium-rectangle AdView into it; failures are only logged
 * (BannerEventListener type 0). isReady is always true, as loading happens inside show.
 */
public final class NativeProvider extends AdSource {
    /**
     * Application context, taken once at construction; release sets it to null to stop later
     * shows.
     */
    public Context context;
    public final AdRequest2 config;
    public final AdProviderRegistry registry;

    public NativeProvider(Context context_, AdRequest2 config_, AdProviderRegistry registry_) {
        config = config_;
        registry = registry_;
        this.context = context_.getApplicationContext();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(@NonNull Object container, @Nullable AdListener2 adListener, @Nullable Map<String, Object> params) {
        // The container is checked before the release check, so a wrong container type always
        // throws, even on a released source.
        if (!(container instanceof NativeAdDisplay)) {
            throw new IllegalArgumentException("Native ad requires a NativeAdDisplay container");
        }
        if (context == null) {
            return;
        }
        NativeAdDisplay display = (NativeAdDisplay) container;
        // The layout is bound first because adLayout, which the AdView joins below, belongs to
        // that bound layout.
        display.bindLayout(config, R.layout.layout_default_native_banner_big_media_ad_view);
        display.setAdVisible(true);
        display.adRequested = true;
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        // A null ad id fails here with a NullPointerException before the view is added.
        adView.setAdUnitId(Objects.requireNonNull(config.adId));
        adView.setAdListener(new BannerEventListener(this, 0));
        adView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.g_2(adView, 4));
        display.adLayout.addView(adView);
        // The request goes out after the view is in the display, so the ad loads into a view that
        // is already placed.
        adView.b(new AdRequest(new AdRequest.Builder()));
    }

    @Override
    public void release() {
        context = null;
    }

    @Override
    public AdRequest2 getConfig() {
        return config;
    }
}
