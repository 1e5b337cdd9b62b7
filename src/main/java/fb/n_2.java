package fb;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Material's SnackbarManager under the short name the list files use: one bar is shown at a time
 * (c) and at most one waits (d); all state is guarded by the lock a and timeouts run on the main
 * thread's handler b.
 */
public final class n_2 {
    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static n_2 instance;

    public final Object a = new Object();
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == MSG_TIMEOUT) {
            onTimeout((m_2) message.obj);
            return true;
        }
        return false;
    });
    /** The bar on screen. */
    public m_2 c;
    /** The bar waiting to be shown. */
    public m_2 d;

    /** The shared manager. */
    public static synchronized n_2 b() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    /** Whether callback belongs to the bar on screen. */
    public boolean c(g_2 callback) {
        return c != null && callback != null && c.a.get() == callback;
    }

    /** Restarts the record's timeout; an indefinite bar (-2) gets none. */
    public void f(m_2 record) {
        if (record.b == -2) {
            return;
        }
        int durationMs = LONG_DURATION_MS;
        if (record.b > 0) {
            durationMs = record.b;
        } else if (record.b == -1) {
            durationMs = SHORT_DURATION_MS;
        }
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, MSG_TIMEOUT, record), durationMs);
    }

    /** Dismisses the record's bar with event; false when the bar is gone already. */
    public boolean a(m_2 record, int event) {
        g_2 callback = record.a.get();
        if (callback != null) {
            b.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        }
        return false;
    }

    /** Shows the waiting bar, if any. */
    public void g() {
        if (d != null) {
            c = d;
            d = null;
            g_2 callback = c.a.get();
            if (callback != null) {
                callback.show();
            } else {
                c = null;
            }
        }
    }

    /** A bar went away: when it was the one on screen, the waiting one is shown next. */
    public void onDismissed(g_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                g();
            }
        }
    }

    private void onTimeout(m_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }
}
