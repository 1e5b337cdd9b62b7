/*
 * Runs a caller's action after an ad when the ad settings are enabled, and runs it at once
 * otherwise. In the ad case, the inherited provider queue loads from a copy of its source list,
 * and the action goes to a ProviderCompletionCallback.
 */
package app.ads2;

import com.quatera.lib.AdSettings;
import com.quatera.lib.provider.AdSourceQueue;
import com.quatera.lib.provider.ProviderCompletionCallback;
import kotlin.jvm.functions.Function0;

import java.util.LinkedList;

public final class AdActionGate extends com.quatera.lib.AdFormatController {
    public final AdSettings adConfig;

    public AdActionGate(AdSettings adConfig) {
        this.adConfig = adConfig;
    }

    public final void runAfterAd(Function0 onCompleted) {
        AdSettings config = this.adConfig;
        if (config.isEnabled()) {
            AdSourceQueue provider = this.adProvider;
            provider.getClass();
            // loadFirst gets a new LinkedList built from the provider's sources, not the
            // provider's own list.
            LinkedList sortedSources = new LinkedList<>(provider.sources);
            provider.loadFirst(sortedSources, new ProviderCompletionCallback(onCompleted));
        } else {
            onCompleted.invoke();
        }
    }
}
