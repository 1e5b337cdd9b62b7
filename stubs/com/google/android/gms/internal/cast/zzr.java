package com.google.android.gms.internal.cast;

/**
 * Stand-in for a Cast SDK internal (play-services-cast-framework, not served by any registry
 * here): the SDK's usage analytics. The stand-in sends nothing.
 */
public final class zzr {
    private zzr() {
    }

    /** Records which route dialog the cast button opens. */
    public static void zzd(zzln event) {
    }
}
