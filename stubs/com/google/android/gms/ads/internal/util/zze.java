// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

/** Stand-in for the SDK's logger: k logs a verbose message. */
public final class zze {
    private zze() {
    }

    public static void k(String message) {
        Log.v("Ads", message);
    }
}
