package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' GoogleApiAvailability (play-services-base, not on the app's
 * class path). Google Play services are never present here, so every check answers
 * SERVICE_MISSING and the app keeps playback local. Only the members the app calls: the shared
 * instance {@link #d} and {@link #f} (isGooglePlayServicesAvailable).
 */
public class GoogleApiAvailability {
    /** ConnectionResult.SUCCESS. */
    public static final int SUCCESS = 0;
    /** ConnectionResult.SERVICE_MISSING. */
    public static final int SERVICE_MISSING = 1;

    /** getInstance(). */
    public static final GoogleApiAvailability d = new GoogleApiAvailability();

    /** isGooglePlayServicesAvailable(context): never SUCCESS, as no Play services are installed. */
    public int f(Context context) {
        return SERVICE_MISSING;
    }
}
