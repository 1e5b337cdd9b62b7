// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.v2;

/** Stand-in for the SDK's client singletons: d the instance, c its flag store. */
public final class zzba {
    public static final zzba d = new zzba();
    public final Flags c = new Flags();

    /** Answers each flag's default value (no remote flags here). */
    public static final class Flags {
        public Object a(v2 flag) {
            return flag.defaultValue;
        }
    }
}
