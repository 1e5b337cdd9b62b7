package com.google.android.gms.common.internal;

import android.os.Looper;

/**
 * Stand-in for Google Play services' Preconditions (play-services-basement, not on the app's
 * class path), with the members the app calls: {@link #e} (checkMainThread) and checkNotNull.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** checkMainThread: throws IllegalStateException with the message off the main thread. */
    public static void e(String errorMessage) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** Throws NullPointerException when reference is null, else returns it. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
