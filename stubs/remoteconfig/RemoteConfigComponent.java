package remoteconfig;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's RemoteConfigComponent (firebase-config, not on the app's
 * class path): the FirebaseApp component that hands out the default remote config instance, made
 * on first use.
 */
public class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig defaultInstance;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    /** The default remote config instance. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new RemoteConfig(context);
        }
        return defaultInstance;
    }
}
