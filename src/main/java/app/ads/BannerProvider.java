/*
 * Builds and loads a new banner on each show call. load does nothing and isReady is always true,
 * so all the work happens in show. show reads three boolean flags from layoutMap, checks that the
 * container is a BannerAdDisplay, and hands it the registry. It then picks an AdSize, attaches a
 * BannerLoadListener that later places the view in the container, and starts the request. release
 * is empty.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.BannerAdDisplay;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class BannerProvider extends AdSource {
    public final Context context;
    public final AdRequest2 config;
    /**
     * Despite its name, this holds the registry from AdmobProvider and is passed to the
     * container's setup; when it is null, setup is skipped.
     */
    public final AdProviderRegistry listener;

    public BannerProvider(
            Context context, AdRequest2 adRequest2, AdProviderRegistry registry
    ) {
        config = adRequest2;
        listener = registry;
        this.context = context.getApplicationContext();
    }

    @Override
    public void load() {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(
            @NonNull Object container,
            @Nullable com.quatera.lib.AdListener2 adListener,
            @Nullable Map<String, Object> layoutMap
    ) {
        AdView adView;
        AdSize adSize;

        // Each flag is true only for a Boolean TRUE value; a missing key, another type or a null
        // map gives false.
        boolean isMREC = (layoutMap != null)
                ? (Boolean.TRUE.equals(layoutMap.get("use_mrec")))
                : false;
        boolean autoSize = (layoutMap != null)
                ? (Boolean.TRUE.equals(layoutMap.get("auto_size")))
                : false;
        boolean collapsibleBanner = (layoutMap != null)
                ? (Boolean.TRUE.equals(layoutMap.get("collapsible_banner")))
                : false;

        // Checked before any AdView is created, so a wrong container fails before anything is set
        // up.
        if (!(container instanceof BannerAdDisplay)) {
            throw new IllegalArgumentException("Banner ad requires a BannerAdDisplay container");
        }

        if (listener != null) {
            ((BannerAdDisplay) container).setup(listener);
        }

        View containerWithSize = (View) container;
        adView = new AdView(context);

        // MREC wins over auto_size, and collapsible_banner affects size only when auto_size is set
        // without MREC: auto_size with collapsible gives BANNER, and auto_size alone gives full
        // width with automatic height.
        if (!isMREC && !autoSize) {
            // anchored adaptive banner, as wide as the container
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Width is converted to dp; for example, a 1080 px container at density 2.625 gives
            // 411. An unmeasured container (width 0) uses the screen width instead.
            float containerWidth = containerWithSize.getWidth();
            // if the container is not laid out yet, use the screen width
            int currentAdWidth = (int) ((containerWidth == 0 ? displayMetrics.widthPixels : containerWidth)
                    / displayMetrics.density);

            Context appContext = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
            Resources resources = appContext.getResources();
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }

            if (screenHeight == -1) {
                adSize = AdSize.l;
            } else {
                // height is at most 15% of the screen (and 90dp), but never below 50dp
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
                // Example: a width of 411 dp takes the last branch, where 411/320*50 = 64.2 rounds
                // to 64. On a 780 dp tall screen the cap is min(90, 117) = 90, so the size is
                // 411x64. A 360 dp width gives 56.
                if (currentAdWidth > 655) {
                    adHeight = Math.round(currentAdWidth / 728.0F * 90.0F);
                } else if (currentAdWidth > 632) {
                    adHeight = 81;
                } else if (currentAdWidth > 526) {
                    adHeight = Math.round(currentAdWidth / 468.0F * 60.0F);
                } else if (currentAdWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round(currentAdWidth / 320.0F * 50.0F);
                }
                adSize = new AdSize(currentAdWidth, Math.max(Math.min(adHeight, maxHeight), 50));
            }
            adSize.d = true;
        } else if (isMREC) {
            adSize = AdSize.MEDIUM_RECTANGLE; // 300x250
        } else if (collapsibleBanner) {
            adSize = AdSize.BANNER;
        } else {
            adSize = new AdSize(
                    AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT
            );
        }

        adView.setAdSize(adSize);
        // requireNonNull makes a missing ad unit ID fail here with NullPointerException, before
        // any request is made.
        adView.setAdUnitId(Objects.requireNonNull(config.adId));

        adView.setAdListener(
                new BannerLoadListener(
                        (BannerAdDisplay) container,
                        adListener,
                        adView
                )
        );

        adView.addOnAttachStateChangeListener(
                new androidx.appcompat.view.menu.g_2(adView, 4)
        );

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Collapsible extras are added for every non-MREC size, and each request gets a fresh
        // random request ID.
        if (collapsibleBanner && !isMREC) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            adRequestBuilder.a(extras);
        }
        adView.b(new AdRequest(adRequestBuilder));
    }

    @Override
    public void release() {
    }

    @Override
    public AdRequest2 getConfig() {
        return config;
    }
}
