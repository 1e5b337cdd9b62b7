// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's track id generator: program number, first id and id step. */
public class zzaka {
    public final int programNumber;
    public final int firstTrackId;
    public final int trackIdIncrement;

    public zzaka(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.programNumber = programNumber;
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }
}
