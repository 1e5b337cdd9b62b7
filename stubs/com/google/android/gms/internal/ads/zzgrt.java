// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's split strategy: S makes the iterator over a sequence. */
public interface zzgrt {
    wc_2 S(zzfrv splitter, CharSequence sequence);
}
