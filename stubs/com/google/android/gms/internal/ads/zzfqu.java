// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the SDK's charset constants; c is ISO-8859-1. */
public final class zzfqu {
    public static final Charset c = StandardCharsets.ISO_8859_1;

    private zzfqu() {
    }
}
