/*
 * Wraps one MAX app-open ad, created from the request's ad id with the application context. Its
 * listener is an AdStateListener of type 1, which calls loadAd here after the ad is hidden or
 * fails to display, so the next ad is fetched without the caller asking. show displays the ad when
 * it is ready and otherwise starts a load. It returns early while the SDK is not initialized.
 */
package ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.quatera.lib.AdListener2;
import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import ya.d_2;

import java.util.Map;

public final class AppOpenAdProvider extends AdSource {

    public final AdRequest2 adRequest;

    public final Context context;

    public MaxAppOpenAd appOpenAd;

    public String placementId;

    public AppOpenAdProvider(Context context, AdRequest2 fullscreenRequest) {
        this.adRequest = fullscreenRequest;
        // The application context is stored rather than the caller's context, so this provider
        // does not keep an Activity reference.
        Context applicationContext = context.getApplicationContext();
        d_2.m(applicationContext, "getApplicationContext(...)");
        this.context = applicationContext;
        String adId = fullscreenRequest.adId;
        d_2.k(adId);
        // The placement defaults to the ad unit id and is passed to showAd when the ad is
        // displayed.
        this.placementId = adId;
        this.appOpenAd = new MaxAppOpenAd(adId, this.context);
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.setListener(new AdStateListener(this, 1));
        } else {
            d_2.Z("appOpenAd");
            throw null;
        }
    }

    /**
     * appOpenAd and its listener are kept, so isReady and loadAd still work after destroy.
     */
    @Override
    public final void destroy() {

//        Do nothing
    }

    @Override
    public final AdRequest2 getAdRequest() {
        return this.adRequest;
    }

    @Override
    public final boolean isReady() {
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd != null) {
            return maxAppOpenAd.isReady();
        }
        d_2.Z("appOpenAd");
        throw null;
    }

    @Override
    public final void loadAd() {
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.loadAd();
        } else {
            d_2.Z("appOpenAd");
            throw null;
        }
    }

    @Override
    public final void show(Object container, AdListener2 adListener2, Map params) {
        d_2.n(container, "container");
        // Only an Activity is accepted as the container. Any other object throws
        // IllegalArgumentException before any SDK call.
        if (!(container instanceof Activity)) {
            throw new IllegalArgumentException("Admob reward ad requires a BannerAdDisplay container".toString());
        }
        // Until the SDK finishes initializing, show returns without loading or showing, so a call
        // made too early has no effect.
        if (!AppLovinSdk.getInstance(this.context).isInitialized()) {
            return;
        }
        MaxAppOpenAd maxAppOpenAd = this.appOpenAd;
        if (maxAppOpenAd == null) {
            d_2.Z("appOpenAd");
            throw null;
        }
        // Shows the ad when ready, otherwise starts loading one
        if (maxAppOpenAd.isReady()) {
            MaxAppOpenAd maxAppOpenAd2 = this.appOpenAd;
            if (maxAppOpenAd2 != null) {
                String placement = this.placementId;
                if (placement != null) {
                    maxAppOpenAd2.showAd(placement);
                    return;
                } else {
                    d_2.Z("placementId");
                    throw null;
                }
            }
            d_2.Z("appOpenAd");
            throw null;
        }
        // This call displays nothing. It only starts a fetch so that a later show can find the ad
        // ready.
        loadAd();
    }
}
