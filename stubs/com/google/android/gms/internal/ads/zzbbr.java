// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's flag table. Z7: whether ad request details go into a debug report (off). */
public final class zzbbr {
    public static final v2 Z7 = new v2("gads:ad_request_details:enabled", Boolean.FALSE);

    private zzbbr() {
    }
}
