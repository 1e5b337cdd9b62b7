// Stand-in for an internal class of Google Play services (play-services-basement), which no registry here serves.
package com.google.android.gms.common.internal;

/** Stand-in for a Play services interface that the app's merged classes implement; no member of it is called. */
public interface zas {
}
