package m3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the service connection of the Google Play Billing client (com.android.billingclient,
 * not served by Maven Central), under the name the app calls it by. No billing service is bound
 * here, so it never connects.
 */
public final class PlayBillingServiceConnection implements ServiceConnection {
    /** Guards listener and disconnected. */
    public final Object lock = new Object();

    /** Told about the connection state; null once the client is closed. */
    public Object listener;

    /** Set when the client has ended the connection. */
    public boolean disconnected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            disconnected = true;
        }
    }
}
