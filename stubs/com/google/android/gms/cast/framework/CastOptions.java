package com.google.android.gms.cast.framework;

import com.google.android.gms.internal.cast.zzeq;

/**
 * Stand-in for the Cast SDK's CastOptions (play-services-cast-framework, not served by any
 * registry here): the receiver app id, whether sessions resume, the media options, and o, the
 * kind of cast device the app targets (1 is a TV).
 */
public class CastOptions {
    public final String receiverApplicationId;
    public final boolean resumeSavedSession;
    public final zzeq mediaOptions;
    public final int o;

    CastOptions(String receiverApplicationId, boolean resumeSavedSession, zzeq mediaOptions, int o) {
        this.receiverApplicationId = receiverApplicationId;
        this.resumeSavedSession = resumeSavedSession;
        this.mediaOptions = mediaOptions;
        this.o = o;
    }

    /** The builder, with its fields under the short names the app sets. */
    public static final class Builder {
        /** receiverApplicationId */
        public String a = "";
        /** resumeSavedSession */
        public boolean c;
        /** the media options */
        public zzeq f;

        /** build() */
        public CastOptions a() {
            return new CastOptions(a, c, f, 0);
        }
    }
}
