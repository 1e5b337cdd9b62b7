/*
 * Holds the ad setup state used by the provider registry: the app assets given at construction,
 * adapter slots filled later, a readiness flag and a request configuration. It can also open the
 * AppLovin mediation debugger.
 */
package app.ads.setup;

import ads.rewarded.AppLovinAdapter;
import app.ads.AdmobProvider;
import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdSourceConfig;
import com.code.domain.logic.model.AppAssets;
import com.applovin.sdk.AppLovinSdk;
import android.content.Context;
import kotlin.collections.p_2;

public final class AdsConfig extends AdProviderRegistry {
    public final AppAssets assets;
    public AdmobProvider consentConfig;
    public AppLovinAdapter adSettings;
    /**
     * Starts false, since Java defaults the field and nothing here sets it.
     */
    public boolean adsReady;
    /**
     * Built with the same value in all seven positions until another configuration replaces it.
     */
    public AdSourceConfig adRequestFactory = new AdSourceConfig(p_2.b, p_2.b, p_2.b, p_2.b, p_2.b, p_2.b, p_2.b);

    public AdsConfig(AppAssets assets) {
        this.assets = assets;
    }

    /** Opens the ad networks' debug screen (the AppLovin mediation debugger). */
    public final void showDebugView(Context context) {
        AppLovinSdk.getInstance(context).showMediationDebugger();
    }
}
