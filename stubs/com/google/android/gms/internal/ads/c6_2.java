package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Remote Config's ConfigRealtimeHandler (firebase-config, not on the app's
 * class path) under the name the app's code uses: {@link #b} holds the config update listeners and
 * {@link #a} would start the realtime stream for them. There is no realtime server here, so no
 * update ever arrives and nothing is started.
 */
public final class c6_2 {
    /** The config update listeners. */
    public final Set<Object> b = new LinkedHashSet<>();

    /** Starts listening for updates when there are listeners; with no server there is nothing to start. */
    public synchronized void a() {
    }
}
