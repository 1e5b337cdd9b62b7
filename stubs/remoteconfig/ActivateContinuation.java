package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the continuation Firebase Remote Config's fetchAndActivate chains after a fetch
 * (firebase-config, not on the app's class path): once the fetch succeeded, activates.
 */
public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object fetchResult) {
        return remoteConfig.activate();
    }
}
