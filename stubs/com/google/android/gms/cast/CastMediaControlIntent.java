package com.google.android.gms.cast;

/**
 * Stand-in for the Cast SDK's CastMediaControlIntent (play-services-cast, not served by any
 * registry here): the id of the default media receiver app.
 */
public final class CastMediaControlIntent {
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";

    private CastMediaControlIntent() {
    }
}
