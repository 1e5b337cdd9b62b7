// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's feature flag: a name and its default value. */
public class v2 {
    public final String name;
    public final Object defaultValue;

    public v2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
