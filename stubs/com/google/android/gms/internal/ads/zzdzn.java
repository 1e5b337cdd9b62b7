// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's ad request and response pair: a the response, b the signals, c the request. */
public class zzdzn {
    public final zzeab a;
    public final String b;
    public final Request c;

    public zzdzn(zzeab response, String signals, Request request) {
        this.a = response;
        this.b = signals;
        this.c = request;
    }

    /** b base url, c post body, f request url, h flags. */
    public static class Request {
        public final String b;
        public final String c;
        public final String f;
        public final String h;

        public Request(String baseUrl, String postBody, String requestUrl, String flags) {
            this.b = baseUrl;
            this.c = postBody;
            this.f = requestUrl;
            this.h = flags;
        }
    }
}
