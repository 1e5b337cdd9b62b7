package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.AdRequest} (play-services-ads is not
 * served). Members under the names the app's code uses: Builder.a(Bundle) adds network extras,
 * Builder.a.j is the request agent.
 */
public class AdRequest {
    public final Bundle extras;
    public final String requestAgent;

    public AdRequest(Builder builder) {
        this.extras = new Bundle(builder.extras);
        this.requestAgent = builder.a.j;
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        /** The request's parameters; j is the request agent (the ad string of a query info). */
        public final Params a = new Params();

        /** Adds extras for the AdMob network (for example a collapsible banner's placement). */
        public Builder a(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }

    /** Request parameters under the names the app's code uses. */
    public static class Params {
        public String j;
    }
}
