/*
 * Builds the ad source for each requested format, each backed by AppLovin MAX, and initializes the
 * SDK. Banner and MREC requests go to one provider and both native kinds to another. Fullscreen
 * and rewarded requests both use InterstitialAdProvider, told apart only by the trailing 0 or 1.
 */
package ads.rewarded;

import android.content.Context;

import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.AdSourceLoader;
import com.applovin.sdk.AppLovinSdk;
import app.util2.AppLovinCallback;
import ya.d_2;

import java.util.HashMap;

public final class AppLovinAdapter extends AdSourceLoader {
    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createBannerAd(Context context, AdRequest2 adRequest2, AdRequest2 mrecConfig) {
        return new BannerAdProvider(context, mrecConfig, adRequest2);
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createFullscreenAd(Context context, AdRequest2 adRequest2) {
        // The trailing 0 here versus 1 in createRewardedAd is the only difference between the two
        // fullscreen sources.
        return new InterstitialAdProvider(context, adRequest2, 0);
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createNativeBannerAd(Context context, AdRequest2 adRequest2) {
        return new NativeAdProvider(context, adRequest2);
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createNativeAd(Context context, AdRequest2 adRequest2) {
        return new NativeAdProvider(context, adRequest2);
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createOpenAppAd(Context context, AdRequest2 adRequest2) {
        AppOpenAdProvider adSource = new AppOpenAdProvider(context, adRequest2);
        return adSource;
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final AdSource createRewardedAd(Context context, AdRequest2 adRequest2) {
        return new InterstitialAdProvider(context, adRequest2, 1);
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final String getSourceName() {
        return "applovin";
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final boolean hasMrec() {
        // True because BannerAdProvider can create MREC-format views when asked.
        return true;
    }

    @Override // com.quatera.lib.AdSourceLoader
    public final void initialize(Context context, HashMap assets) {
        d_2.n(assets, "assets");
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(context);
        // MAX mediation is selected and verbose SDK logging is switched off before initializeSdk,
        // so both settings are already in place when initialization runs.
        appLovinSdk.setMediationProvider("max");
        appLovinSdk.getSettings().setVerboseLogging(false);
        AppLovinSdk.initializeSdk(context, new AppLovinCallback(1));
    }
}
