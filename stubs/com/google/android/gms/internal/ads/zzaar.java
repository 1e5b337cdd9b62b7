// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's extractor input (the data an extractor or seeker reads). */
public interface zzaar {
}
