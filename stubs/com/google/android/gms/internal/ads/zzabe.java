// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's extractor output: l() says that no more tracks will be added. */
public class zzabe {
    public boolean tracksEnded;

    public void l() {
        tracksEnded = true;
    }
}
