package firebase;

import android.content.Context;

import crashlytics.CrashReporter;
import installations.Installations;
import installations.InstallationsApi;
import remoteconfig.ConfigComponent;

/**
 * Stand-in for Firebase's FirebaseApp as the app's startup code reaches it (firebase-common, not on
 * the app's class path): {@link #initialize} makes the default app (and the {@link FirebaseApp}
 * the other stand-ins use), and {@link #get} hands out its components by class: installations,
 * crash reporting and remote config. Any other class answers null.
 */
public final class CoreApp {
    private static final Object LOCK = new Object();
    private static CoreApp defaultApp;

    public final Context context;
    public final AppOptions options;
    public final String name;
    private final Installations installations;
    private final CrashReporter crashReporter;
    private final ConfigComponent configComponent;

    private CoreApp(Context context, AppOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
        this.installations = new Installations(context);
        this.crashReporter = new CrashReporter();
        this.configComponent = new ConfigComponent();
    }

    /** Makes the default app once; later calls return the existing one. */
    public static CoreApp initialize(Context context, AppOptions options, String name) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                FirebaseApp.initializeApp(context);
                Context applicationContext = context.getApplicationContext();
                defaultApp = new CoreApp(applicationContext != null ? applicationContext : context, options, name);
            }
            return defaultApp;
        }
    }

    /** The default app; {@link #initialize} must have been called first. */
    public static CoreApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return defaultApp;
        }
    }

    /** The component of the given class, or null when there is none. */
    public Object get(Class<?> type) {
        if (type == InstallationsApi.class || type == Installations.class) {
            return installations;
        }
        if (type == CrashReporter.class) {
            return crashReporter;
        }
        if (type == ConfigComponent.class) {
            return configComponent;
        }
        return null;
    }
}
