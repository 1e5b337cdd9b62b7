package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for the logging helper of Google Play Billing (com.android.billingclient, not served by
 * Maven Central), under the name the app calls it by: debug, warning and error lines with a tag.
 */
public final class zzb {
    private zzb() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
