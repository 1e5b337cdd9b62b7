/*
 * Receives native ad load results from a MaxNativeAdLoader and stores a successful result in the
 * owning NativeAdProvider. That stored pair is what makes the provider report ready. Failures are
 * only logged with the ad unit id and leave any stored ad untouched.
 */
package ads.rewarded;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.code.data.datastore.MultiLogger;
import common.ParsedPair;
import logging.AppLogHolder;
import ya.d_2;

public final class NativeAdListener extends MaxNativeAdListener {

    public final NativeAdProvider owner;

    public NativeAdListener(NativeAdProvider nativeAdProvider) {
        super();
        this.owner = nativeAdProvider;
    }

    @Override
    public final void onNativeAdLoadFailed(String p0, MaxError p1) {
        d_2.n(p0, "p0");
        d_2.n(p1, "p1");
        MultiLogger multiLogger = AppLogHolder.logger;
        Object[] args = new Object[]{p0};
        multiLogger.getClass();
        MultiLogger.logDebug(args);

    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        d_2.n(ad, "ad");
        // A load that arrives without a view stores nothing. Otherwise the view and ad pair
        // replaces whatever the owner held before.
        if (nativeAdView != null) {
            ParsedPair parsedPair = new ParsedPair(nativeAdView, ad);
            this.owner.nativeAd = parsedPair;
        }
        MultiLogger multiLogger = AppLogHolder.logger;
        Object[] args = new Object[0];
        multiLogger.getClass();
        MultiLogger.logVerbose(args);
    }
}
