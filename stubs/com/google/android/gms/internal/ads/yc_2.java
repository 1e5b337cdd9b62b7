// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's Ogg seeker: a reads the input for the next seek position, b starts a seek, zze_3 the seek map. */
public interface yc_2 {
    long a(zzaar input);

    void b(long position);

    zzaca zze_3();
}
