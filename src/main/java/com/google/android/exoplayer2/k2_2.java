package com.google.android.exoplayer2;

/**
 * ExoPlayer's Player interface with the short names the app calls on it.
 */
public interface k2_2 extends Player {
    /** getPlayWhenReady. */
    default boolean g() {
        return getPlayWhenReady();
    }

    /** getPlaybackState (STATE_IDLE 1, BUFFERING 2, READY 3, ENDED 4). */
    default int y() {
        return getPlaybackState();
    }

    /** setRepeatMode (OFF 0, ONE 1, ALL 2). */
    default void B(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /** setPlayWhenReady. */
    default void r(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** setPlaybackParameters. */
    default void c(PlaybackParameters playbackParameters) {
        setPlaybackParameters(playbackParameters);
    }

    /** getCurrentTimeline. */
    default Timeline F() {
        return getCurrentTimeline();
    }

    /** isPlayingAd. */
    default boolean d() {
        return isPlayingAd();
    }

    /** getCurrentMediaItemIndex. */
    default int A() {
        return getCurrentMediaItemIndex();
    }

    /** seekTo(mediaItemIndex, positionMs). */
    default void f(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }
}
