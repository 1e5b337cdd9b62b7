package util;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's Util.getMediaDurationForPlayoutDuration under the name the load control calls it by.
 */
public final class PlaybackUtil {
    private PlaybackUtil() {
    }

    /** The media duration played out in playoutDurationUs at playbackSpeed. */
    public static long scaleDuration(long playoutDurationUs, float playbackSpeed) {
        return Util.getMediaDurationForPlayoutDuration(playoutDurationUs, playbackSpeed);
    }
}
