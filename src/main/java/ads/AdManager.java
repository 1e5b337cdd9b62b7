package ads;

import com.quatera.lib.AdFormatController;
import com.quatera.lib.AdSettings;
import com.quatera.lib.AdSource;
import com.quatera.lib.BannerAdDisplay;
import com.quatera.lib.view.NativeAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Controller of the banner format (bottom banner and MRec slots). A slot asks adResolver for the
 * source to show under the current settings and hands it to load, which shows it in the slot.
 */
public final class AdManager extends AdFormatController {
    public final AdSettings config;
    public final Resolver adResolver;

    public AdManager(AdSettings config) {
        this.config = config;
        this.adResolver = new Resolver();
    }

    /**
     * Shows source in container, as an MRec when useMRec is set, otherwise as a banner (a
     * collapsible one when the settings ask for it). With no source the slot is hidden.
     */
    public void load(AdSource source, BannerAdDisplay container, boolean useMRec) {
        if (source == null) {
            container.setAdVisible(false);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("use_mrec", useMRec);
        params.put("collapsible_banner", config.collapsibleBanner);
        source.show(container, null, params);
    }

    /**
     * Whether view's native slot holds an ad; when it does not, the caller shows an MRec banner
     * instead.
     */
    public Boolean isNativeAdLoaded(NativeAdView view) {
        return view.hasAd();
    }

    /** Picks the banner source to show. */
    public final class Resolver {
        /**
         * The first ready source in the configured order, or null; sources passed over start
         * loading again.
         */
        public AdSource resolve(AdSettings settings) {
            return adProvider.getFirstReady(settings);
        }
    }
}
