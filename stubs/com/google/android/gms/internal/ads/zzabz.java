// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's unseekable seek map: a duration and the position every seek starts from. */
public class zzabz implements zzaca {
    public final long durationUs;
    public final long startPosition;

    public zzabz(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }
}
