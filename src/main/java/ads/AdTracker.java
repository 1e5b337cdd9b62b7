package ads;

import com.quatera.lib.AdFormatController;
import com.quatera.lib.AdSettings;

/**
 * Controller of the full-screen (interstitial) format: its queue holds the interstitial sources
 * under the shared ad settings.
 */
public final class AdTracker extends AdFormatController {
    public final AdSettings adConfig;

    public AdTracker(AdSettings adConfig) {
        this.adConfig = adConfig;
    }
}
