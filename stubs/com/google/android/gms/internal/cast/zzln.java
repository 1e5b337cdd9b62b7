package com.google.android.gms.internal.cast;

/**
 * Stand-in for a Cast SDK internal (play-services-cast-framework, not served by any registry
 * here): which route dialog the cast button opens, as reported to the SDK's analytics.
 */
public enum zzln {
    CAST_SDK_DEFAULT_DEVICE_DIALOG,
    CAST_DEFAULT_MEDIA_ROUTER_DIALOG
}
