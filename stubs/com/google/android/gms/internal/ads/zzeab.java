// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import java.util.Map;

/** Stand-in for the SDK's ad response: a response code, b headers, c body, d latency in ms. */
public class zzeab {
    public final int a;
    public final Map<String, String> b;
    public final String c;
    public final long d;

    public zzeab(int responseCode, Map<String, String> headers, String body, long latency) {
        this.a = responseCode;
        this.b = headers;
        this.c = body;
        this.d = latency;
    }
}
