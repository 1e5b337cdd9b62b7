package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Cast SDK's RemoteMediaClient (play-services-cast-framework, not served by any
 * registry here): only its progress listener interface, which the player implements.
 */
public class RemoteMediaClient {
    /** Told the playback position and duration of the media on the cast device, in ms. */
    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }
}
