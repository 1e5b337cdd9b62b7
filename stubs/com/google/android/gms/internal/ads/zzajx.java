// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's DVB subtitle entry: language and initialization data. */
public class zzajx {
    public final String language;
    public final byte[] initializationData;

    public zzajx(String language, byte[] initializationData) {
        this.language = language;
        this.initializationData = initializationData;
    }
}
