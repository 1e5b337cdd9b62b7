// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's reader of MPEG-TS section payloads (a: one section, b: set up outputs). */
public interface zzajn {
    void a(zzfb sectionData);

    void b(zzfi timestampAdjuster, zzabe extractorOutput, zzaka idGenerator);
}
