// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's future callback: zzb on success, E on failure. */
public interface zzfya {
    void zzb(Object value);

    void E(Throwable error);
}
