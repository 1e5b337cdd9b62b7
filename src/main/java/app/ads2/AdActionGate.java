package app.ads2;

import com.quatera.lib.AdSettings;
import com.quatera.lib.provider.AdSourceQueue;
import com.quatera.lib.provider.ProviderCompletionCallback;
import callback.Action;

import java.util.LinkedList;

public final class AdActionGate {
    public final AdSettings adConfig;
    public final AdSourceQueue adProvider;

    public AdActionGate(AdSettings adConfig) {
        this.adConfig = adConfig;
        this.adProvider = new AdSourceQueue();
    }

    /**
     * With ads disabled the action runs at once. Otherwise it is handed to the completion callback
     * of the load.
     */
    public final void runAfterAd(Action onCompleted) {
        AdSettings config = this.adConfig;
        if (config.isEnabled()) {
            AdSourceQueue provider = this.adProvider;
            provider.getClass();
            // Loading works on a copy, so changes to it leave provider.sources as it was.
            LinkedList sortedSources = new LinkedList<>(provider.sources);
            provider.loadFirst(sortedSources, new ProviderCompletionCallback(onCompleted));
        } else {
            onCompleted.invoke();
        }
    }
}
