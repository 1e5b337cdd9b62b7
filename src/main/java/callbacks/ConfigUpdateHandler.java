package callbacks;

import com.code.app.MainApplication;
import com.code.data.datastore.MultiLogger;

import java.util.Set;

import remoteconfig.RemoteConfig;

/**
 * Listens for remote config updates: the updated values are activated at once, so the next read
 * sees them. An update error is only logged.
 */
public final class ConfigUpdateHandler {
    public final RemoteConfig remoteConfig;
    public final MainApplication application;

    public ConfigUpdateHandler(RemoteConfig remoteConfig, MainApplication application) {
        this.remoteConfig = remoteConfig;
        this.application = application;
    }

    /** The keys whose values changed on the server. */
    public void onUpdate(Set<String> updatedKeys) {
        remoteConfig.activate();
    }

    public void onError(Exception error) {
        MultiLogger.logError(error);
    }
}
