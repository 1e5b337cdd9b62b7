package ads;

import com.quatera.lib.AdFormatController;
import com.quatera.lib.AdSettings;

/**
 * Controller of one native ad format (list and details, exit dialog, native banner): its queue
 * holds that format's native sources under the shared ad settings.
 */
public final class AdLoader extends AdFormatController {
    public final AdSettings adConfig;

    public AdLoader(AdSettings adConfig) {
        this.adConfig = adConfig;
    }
}
