package push;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK's entry point (com.onesignal, not on the app's class path).
 * There is no push backend: {@link #initWithContext} only keeps the application context and the
 * app id it was given.
 */
public final class PushService {
    private static final PushService DEFAULT = new PushService();

    private Context context;
    private String appId;

    public static PushService getDefault() {
        return DEFAULT;
    }

    public synchronized void initWithContext(Context context, String appId) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
        this.appId = appId;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public synchronized String getAppId() {
        return appId;
    }
}
