package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cast SDK's NotificationOptions (play-services-cast-framework, not served by
 * any registry here): the cast notification's actions, the ones shown when compact, and the
 * activity it opens.
 */
public class NotificationOptions {
    public final List<String> actions;
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }

    /** The builder, with its fields under the short names the app sets. */
    public static final class Builder {
        /** targetActivityClassName */
        public String a;
        /** actions */
        public List<String> b = new ArrayList<>();
        /** compatActionIndices */
        public int[] c = new int[0];

        /** build() */
        public NotificationOptions a() {
            return new NotificationOptions(b, c, a);
        }
    }
}
