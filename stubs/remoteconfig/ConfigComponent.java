package remoteconfig;

import firebase.FirebaseApp;

/**
 * Stand-in for Firebase Remote Config's RemoteConfigComponent as the app's startup code reaches it
 * (firebase-config, not on the app's class path): hands out the default remote config, the same
 * instance the {@link RemoteConfigComponent} of the default {@link FirebaseApp} holds.
 */
public final class ConfigComponent {
    public RemoteConfig getDefault() {
        return (RemoteConfig) FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
    }
}
