// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's reader of one MPEG-TS elementary stream; b sets up its outputs. */
public interface zzakb {
    void b(zzfi timestampAdjuster, zzabe extractorOutput, zzaka idGenerator);
}
