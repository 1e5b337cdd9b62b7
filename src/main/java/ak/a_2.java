package ak;

import android.util.Log;

/**
 * The app's logging facade under the short name its callers use: {@code a_2.a} is the shared
 * instance. The release build dropped the messages of most calls, so the calls without text
 * only record that the place was reached; {@link #b(String)} records the text it is given.
 */
public final class a_2 {
    private static final String TAG = "App";

    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** An error at the calling place. */
    public final void b() {
        Log.e(TAG, "error");
    }

    /** An error with its message (may be null). */
    public final void b(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A debug note at the calling place. */
    public final void d() {
        Log.d(TAG, "debug");
    }

    /** A warning at the calling place: something failed and was skipped. */
    public final void f() {
        Log.w(TAG, "warning");
    }
}
