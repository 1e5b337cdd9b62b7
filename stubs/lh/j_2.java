package lh;

import android.util.Log;

/**
 * Stand-in for Fetch2's {@code FetchLogger} (Fetch2 is not served) under the short name the app
 * uses: {@code a} switches logging on, {@code b} is the log tag.
 */
public class j_2 {

    public boolean a;
    public String b;

    public j_2(boolean enabled, String tag) {
        this.a = enabled;
        this.b = tag;
    }

    public void d(String message) {
        if (a) {
            Log.d(b, message);
        }
    }

    public void e(String message, Throwable throwable) {
        if (a) {
            Log.e(b, message, throwable);
        }
    }
}
