// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.view.View;

/** Stand-in for the SDK's ad web view: the member an attach listener calls on it. */
public class zzcfp {
    public static int G;

    /** Reports that view was attached (the reason code is the SDK's); the stand-in records nothing. */
    public void P(View view, zzbxb listener, int reason) {
    }
}
