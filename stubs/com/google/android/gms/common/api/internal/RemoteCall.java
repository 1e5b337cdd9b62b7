package com.google.android.gms.common.api.internal;

/**
 * Stand-in for Google Play services' RemoteCall (play-services-base, not on the app's class path):
 * the work a {@link TaskApiCall} carries to a connected service.
 */
public interface RemoteCall {
}
