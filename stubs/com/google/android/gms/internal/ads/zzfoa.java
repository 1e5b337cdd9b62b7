// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK interface that the app's merged classes implement; no member of it is called. */
public interface zzfoa {
}
