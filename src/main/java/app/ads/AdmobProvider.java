/*
 * Serves as the ad-source loader for the source named "admob". Each create method wraps the
 * context and request in a provider that later loads and shows one ad format. initialize sets up
 * the Mobile Ads SDK and, for an Activity, starts the consent flow. Banner and native providers
 * also receive the inherited registry, while rewarded, fullscreen and app-open providers get only
 * context and request. The consentInfo field is state shared with ConsentInfoListener and
 * ConsentFormDismissListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import com.quatera.lib.AdRequest2;
import com.quatera.lib.AdSource;
import com.quatera.lib.AdSourceLoader;

import app.util2.FailureListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdmobProvider extends AdSourceLoader {
    /**
     * Set only by initialize, and only for an Activity context; while it is null,
     * ConsentInfoListener neither loads nor shows a form.
     */
    public ConsentInformation consentInfo;

    @Override
    final public String getSourceName() {
        return "admob";
    }

    @Override
    final public AdSource createNativeAd(Context context, AdRequest2 request2) {
        return new NativeProvider(context, request2, registry);
    }

    @Override
    final public AdSource createNativeBannerAd(Context context, AdRequest2 request2) {
        return new NativeProvider(context, request2, registry);
    }

    /**
     * The third request argument is ignored; only the first one reaches BannerProvider.
     */
    @Override
    final public AdSource createBannerAd(Context context_, AdRequest2 request2,
                                         AdRequest2 s) {
        return new BannerProvider(context_, request2, registry);
    }

    @Override
    public AdSource createRewardedAd(Context context, AdRequest2 request) {
        return new RewardedProvider(context, request);
    }

    @Override
    public AdSource createFullscreenAd(Context context, AdRequest2 request) {
        return new InterstitialProvider(context, request);
    }

    @Override
    final public AdSource createOpenAppAd(Context context, AdRequest2 request2) {
        return new AppOpenProvider(context, request2);
    }

    @Override
    final public void initialize(@NonNull final Context context,
                                 @NonNull HashMap<String, String> assets) {
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        deviceIds.add("F286B7DBC2D6F536AF8201BE77F3CA4A");
        deviceIds.add("65B348A79A73FAB64273B79B2F0BB003");
        deviceIds.add("ECD1ED43EDB95BAC38C4CE839DD1E276");
        deviceIds.add("A20C22DBDA60EB2FAC27AB1195D100A9");
        deviceIds.add("DC06526F8F0D867CA03EEC634FA00FB7");
        deviceIds.add("405E20C80D08AF196DA79C2A5B77653C");

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        // The list taken from the builder is cleared first, so exactly the seven IDs above go into
        // the configuration.
        ArrayList testDeviceIds = builder.c;
        testDeviceIds.clear();
        testDeviceIds.addAll(deviceIds);
        MobileAds.setRequestConfiguration(
                new RequestConfiguration(builder.a, builder.b, testDeviceIds)
        );
        MobileAds.initialize(context.getApplicationContext());

        // requestConsentInfoUpdate needs an Activity; with any other context, initialize ends
        // after SDK setup and consentInfo stays null.
        if (context instanceof Activity) {
            // With debug geography disabled, consent follows the device's real location.
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED)
                    .addTestDeviceHashedId("3A5F7C64653DF67C2354642407D29B39")
                    .build();

            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .setConsentDebugSettings(debugSettings)
                    .build();

            consentInfo = UserMessagingPlatform.getConsentInformation(context);
            // Update failures go to FailureListener with code 3, while form-load failures in the
            // consent listeners use code 4.
            if (consentInfo != null) {
                consentInfo.requestConsentInfoUpdate(
                        (Activity)(context),
                        params,
                        new ConsentInfoListener(this, context),
                        new FailureListener(3)
                );
            }
        }
    }
}
