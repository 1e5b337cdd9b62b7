package m3;

import android.content.Context;
import android.content.BroadcastReceiver;
import android.util.Log;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Google Play Billing client (com.android.billingclient, not served by Maven
 * Central), under the name the app calls it by, with only the parts the app's teardown reads.
 * It never binds the billing service: service and serviceConnection stay null.
 */
public final class PlayBillingClient {
    public final Context context;

    /** Records the client's events. */
    public final EventLogger logger = new EventLogger();

    /** Receiver of purchase broadcasts; none is registered here. */
    public BroadcastReceiverHolder broadcastManager;

    public PlayBillingServiceConnection serviceConnection;

    /** The bound billing service; never bound here. */
    public Object service;

    public ExecutorService executorService;

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;

    public PlayBillingClient(Context context) {
        this.context = context;
    }

    /** Writes the client's events to the log. */
    public static final class EventLogger {
        public void logEvent(Object event) {
            Log.d("BillingClient", "event " + event);
        }
    }

    /** Holds a registered broadcast receiver until the client is closed. */
    public static final class BroadcastReceiverHolder {
        private final Context context;
        private BroadcastReceiver receiver;

        public BroadcastReceiverHolder(Context context, BroadcastReceiver receiver) {
            this.context = context;
            this.receiver = receiver;
        }

        /** Unregisters the receiver, once. */
        public void destroy() {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }
}
