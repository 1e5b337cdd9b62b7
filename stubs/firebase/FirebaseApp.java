package firebase;

import android.content.Context;

import remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for Firebase's FirebaseApp (firebase-common, not on the app's class path): the default
 * app, made by {@link #initializeApp}, hands out its components by class through {@link #get}.
 * The only component here is remote config ({@link RemoteConfigComponent}); any other class
 * answers null.
 */
public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context context) {
        this.remoteConfigComponent = new RemoteConfigComponent(context);
    }

    /** Makes the default app, once; later calls return the existing one. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context applicationContext = context.getApplicationContext();
                defaultApp = new FirebaseApp(applicationContext != null ? applicationContext : context);
            }
            return defaultApp;
        }
    }

    /** The default app; {@link #initializeApp} must have been called first. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                        + " Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    /** The component of the given class, or null when there is none. */
    public <T> T get(Class<T> type) {
        if (type == RemoteConfigComponent.class) {
            return type.cast(remoteConfigComponent);
        }
        return null;
    }
}
