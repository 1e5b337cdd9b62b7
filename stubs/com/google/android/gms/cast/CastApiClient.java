package com.google.android.gms.cast;

import com.google.android.gms.common.api.internal.TaskApiCall;

/**
 * Stand-in for the Cast SDK's client of one cast device (play-services-cast, not served by any
 * registry here), as the app reaches it through CastSession's field i. No cast device is ever
 * connected here: {@link #k()} answers false, and the volume stays 0.
 */
public class CastApiClient {
    /** The receiver's volume, 0 to 1. */
    public double v;

    /** True while connected to a receiver: never, with no cast device. */
    public boolean k() {
        return false;
    }

    /** Throws IllegalStateException unless connected to a receiver. */
    public void f() {
        if (!k()) {
            throw new IllegalStateException("Not connected to a device");
        }
    }

    /**
     * Sends call to the receiver (kind 1, a write). Without a connected receiver there is no one
     * to send it to, so it fails as the real client does when disconnected.
     */
    public void b(int kind, TaskApiCall call) {
        f();
    }
}
