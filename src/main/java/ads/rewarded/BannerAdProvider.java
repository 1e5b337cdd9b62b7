/*
 * Creates and loads a new MAX banner or MREC view on every show call and hands it to a
 * BannerAdDisplay through BannerAdListener, which attaches it once it has loaded. Nothing is
 * preloaded: isReady returns true and loadAd is empty, so all loading happens inside show. The
 * params map picks the format, with use_mrec or auto_size giving a 300x250 dp MREC and otherwise a
 * full-width banner whose height comes from a dimension resource.
 */
package ads.rewarded;

import android.content.Context;
import android.view.ViewGroup;

import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.BannerAdDisplay;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.videodownloader.imgurvideodownloader.R;
import ya.d_2;

import java.util.Map;

public final class BannerAdProvider extends AdSource {

    public final AdRequest2 mrecRequest;

    /**
     * This request is returned by getAdRequest and supplies the fallback unit id when no MREC
     * request is set.
     */
    public final AdRequest2 bannerRequest;

    public Context context;

    public BannerAdProvider(Context context, AdRequest2 mrecRequest, AdRequest2 bannerRequest) {
        this.mrecRequest = mrecRequest;
        this.bannerRequest = bannerRequest;
        this.context = context.getApplicationContext();
    }

    @Override
    public final void destroy() {
        // Only the context reference is dropped here; no created view is tracked by this class.
        this.context = null;
    }

    @Override
    public final AdRequest2 getAdRequest() {
        return this.bannerRequest;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void loadAd() {
    }

    @Override
    public final void show(Object container, AdListener2 adListener, Map adParams) {
        d_2.n(container, "container");
        if (!(container instanceof BannerAdDisplay)) {
            throw new IllegalArgumentException("Native ad requires a BannerAdDisplay container".toString());
        }

        boolean useMrec = adParams != null ? d_2.d(adParams.get("use_mrec"), Boolean.TRUE) : false;

        boolean autoSize = adParams != null ? d_2.d(adParams.get("auto_size"), Boolean.TRUE) : false;
        // The cases are: use_mrec gives the MREC format with the MREC unit id, or the banner id
        // when there is no MREC request. auto_size alone gives the MREC format with the banner id.
        // When neither is set, the banner format is used.
        boolean useBanner = !useMrec && !autoSize;
        // Uses the MREC unit when requested, falling back to the banner unit
        String adUnitId = null;
        if (useMrec) {
            AdRequest2 adRequest2 = this.mrecRequest;
            if (adRequest2 != null) {
                adUnitId = adRequest2.adId;
            }
        }
        if (adUnitId == null) {
            adUnitId = this.bannerRequest.adId;
            d_2.k(adUnitId);
        }
        MaxAdView maxAdView = useBanner ? new MaxAdView(adUnitId, this.context) : new MaxAdView(adUnitId, MaxAdFormat.MREC, this.context);
        ViewGroup.LayoutParams layoutParams;
        if (useBanner) {
            // The banner height comes from a dimension resource read through the container's
            // context, and the width matches the parent.
            int dimensionPixelSize = ((BannerAdDisplay) container).getContext().getResources().getDimensionPixelSize(R.dimen.applovin_banner_ad_height);
            layoutParams = new ViewGroup.LayoutParams(-1, dimensionPixelSize);
        } else {
            // The fixed 300x250 dp MREC size is converted to pixels for the current screen.
            int dpToPx = AppLovinSdkUtils.dpToPx(this.context, 300);
            int dpToPx2 = AppLovinSdkUtils.dpToPx(this.context, 250);
            layoutParams = new ViewGroup.LayoutParams(dpToPx, dpToPx2);
        }
        // The listener receives the layout params computed above and applies them when the load
        // succeeds.
        maxAdView.setListener(new BannerAdListener((BannerAdDisplay) container, adListener, maxAdView, layoutParams));
        maxAdView.addOnAttachStateChangeListener(new androidx.appcompat.view.menu.g_2(maxAdView, 3));
        // Loading starts at once. The outcome reaches adListener only through BannerAdListener.
        maxAdView.loadAd();
    }
}
