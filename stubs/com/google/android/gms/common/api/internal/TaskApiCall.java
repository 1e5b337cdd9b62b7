package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Google Play services' TaskApiCall (play-services-base, not on the app's class
 * path): one call for a connected service, built through {@link #a()} (builder()).
 */
public class TaskApiCall {
    /** The call to run. */
    public final RemoteCall remoteCall;
    /** The method key the service reports the call under. */
    public final int methodKey;

    TaskApiCall(RemoteCall remoteCall, int methodKey) {
        this.remoteCall = remoteCall;
        this.methodKey = methodKey;
    }

    /** builder(). */
    public static Builder a() {
        return new Builder();
    }

    /** TaskApiCall.Builder with its fields a (the remote call) and d (the method key). */
    public static final class Builder {
        /** setRemoteCall. */
        public RemoteCall a;
        /** setMethodKey. */
        public int d;

        /** build(): a remote call must be set. */
        public TaskApiCall a() {
            if (a == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            return new TaskApiCall(a, d);
        }
    }
}
