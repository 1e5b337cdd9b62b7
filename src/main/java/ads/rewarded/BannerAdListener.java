/*
 * Reports one MAX banner view's load result to the caller's AdListener2 and, on success, places
 * the view into the BannerAdDisplay. Each instance serves a single load. After onAdLoaded or
 * onAdLoadFailed it drops its display, listener and view references, so repeated callbacks find
 * nulls and skip those steps. Clicks, expansion and display events are accepted and ignored.
 */
package ads.rewarded;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.quatera.lib.AdListener2;
import com.quatera.lib.BannerAdDisplay;
import com.quatera.lib.DefaultBannerAdDisplayView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.code.data.datastore.MultiLogger;
import logging.AppLogHolder;
import ya.d_2;

public final class BannerAdListener implements MaxAdViewAdListener {
    public BannerAdDisplay display;

    public AdListener2 listener;

    public MaxAdView adView;

    /**
     * This field is final and is not cleared with the others. A null value selects the full-width
     * 50 dp default when the view is attached.
     */
    public final ViewGroup.LayoutParams layoutParams;

    public BannerAdListener(BannerAdDisplay bannerAdDisplay, AdListener2 adListener2, MaxAdView adView, ViewGroup.LayoutParams layoutParams) {
        this.display = bannerAdDisplay;
        this.listener = adListener2;
        this.adView = adView;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        d_2.n(ad, "ad");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        d_2.n(ad, "ad");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        d_2.n(ad, "ad");
        d_2.n(error, "error");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        d_2.n(ad, "ad");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        d_2.n(ad, "ad");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        d_2.n(ad, "ad");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        d_2.n(adUnitId, "adUnitId");
        d_2.n(error, "error");
        MultiLogger multiLogger = AppLogHolder.logger;
        Object[] vals = new Object[]{error.getMessage()};
        multiLogger.getClass();
        MultiLogger.logDebug(vals);
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            // A failure is reported as result -1 together with the MAX error code.
            adListener2.onResult(-1, error.getCode());
        }
        // Clearing these after a failure means the view is never attached, and a second failure
        // callback cannot notify the listener twice.
        this.display = null;

        this.listener = null;

        this.adView = null;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        d_2.n(ad, "ad");
        AdListener2 adListener2 = this.listener;
        if (adListener2 != null) {
            // Success is reported as (0, 0) before the view is attached.
            adListener2.onResult(0, 0);
        }
        BannerAdDisplay bannerAdDisplay = this.display;
        if (bannerAdDisplay != null) {
            MaxAdView adView = this.adView;
            if (adView != null) {
                // The display is cast to DefaultBannerAdDisplayView, so any other BannerAdDisplay
                // implementation throws ClassCastException here.
                DefaultBannerAdDisplayView defaultBannerAdDisplayView = (DefaultBannerAdDisplayView) bannerAdDisplay;
                ViewGroup.LayoutParams layoutParams = this.layoutParams;
                // -1 is MATCH_PARENT. The height scales with screen density; for example, 50 dp at
                // density 3.0 gives 150 px.
                if (layoutParams == null) {
                    // Full width, 50dp high
                    layoutParams = new ViewGroup.LayoutParams(-1, (int) (50 * Resources.getSystem().getDisplayMetrics().density));
                }
                defaultBannerAdDisplayView.attachAdView(adView, layoutParams);
                BannerAdDisplay display = this.display;
                if (display != null) {
                    // The display is made visible only after the view has been attached, and not
                    // at all if the display or view was already cleared.
                    display.setAdVisible(true);
                }
            }
        }
        MultiLogger multiLogger = AppLogHolder.logger;
        Object[] vals = new Object[0];
        multiLogger.getClass();
        MultiLogger.logVerbose(vals);

        // Releasing all three references ends this listener's single use.
        this.display = null;

        this.listener = null;

        this.adView = null;
    }
}
