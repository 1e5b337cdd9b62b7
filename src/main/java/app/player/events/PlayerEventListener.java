/*
 * Callback surface for player analytics events, where an implementer overrides only the hooks it
 * needs. Most hooks take no arguments and signal only that an event happened. The few with
 * arguments pass an EventOwner wrapping ExoPlayer's event time, or the library's own load data,
 * playback error or decoder counters.
 */
package app.player.events;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * Receives the player's analytics events sent through the event actions of this package. Every
 * method does nothing unless overridden, so a listener implements only the events it wants.
 */
public interface PlayerEventListener {

    default void onAudioCodecError() {}

    default void onAudioDecoderInitialized() {}

    default void onAudioDecoderReady() {}

    default void onAudioDecoderReleased() {}

    default void onAudioDisabled() {}

    default void onAudioEnabled() {}

    default void onAudioSinkError() {}

    default void onDrmError() {}

    default void onDrmKeysLoaded() {}

    default void onDrmKeysRemoved() {}

    default void onDrmKeysRestored() {}

    default void onDrmSessionReleased() {}

    default void onFrameProcessingOffset() {}

    default void onFramesDropped() {}

    default void onIsLoadingChanged() {}

    default void onIsPlayingChanged() {}

    /**
     * Gets the event's owner along with ExoPlayer's description of the media load, so the data can
     * be tied to the time and playlist position it belongs to.
     */
    default void onLoadData(EventOwner owner, MediaLoadData loadData) {}

    default void onLoadDataDiscarded() {}

    default void onLoadingChanged() {}

    default void onPlayWhenReadyChanged() {}

    default void onPlaybackStateUpdated() {}

    /**
     * Receives the library's PlaybackException itself, unlike onPlayerErrorChanged, which carries
     * nothing.
     */
    default void onPlayerError(PlaybackException error) {}

    default void onPlayerErrorChanged() {}

    default void onPlayerReleased() {}

    default void onPlayerStateChanged() {}

    default void onPositionDiscontinuity() {}

    /**
     * Reports a window index and a millisecond value, together with the owner holding the event
     * time they were reported at.
     */
    default void onPositionUpdate(EventOwner owner, int windowIndex, long windowMs) {}

    default void onSeekStarted() {}

    default void onShuffleModeChanged() {}

    default void onSkipSilenceChanged() {}

    default void onVideoCodecError() {}

    default void onVideoDecoderInitialized() {}

    default void onVideoDecoderReady() {}

    default void onVideoDecoderReleased() {}

    default void onVideoDisabled() {}

    default void onVideoEnabled(DecoderCounters counters) {}
}
