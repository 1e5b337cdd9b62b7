package com.applovin.exoplayer2.a;

/**
 * Bodies of the analytics collector's event lambdas (ExoPlayer's DefaultAnalyticsCollector, in
 * the copy that AppLovin's SDK carries), each handing one event to one listener.
 */
public final class a_2 {
    private a_2() {
    }

    /** Audio decoder released. */
    public static void c(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onAudioDecoderReleased(eventTime.eventTime, decoderName);
    }

    /** Video decoder released. */
    public static void F(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onVideoDecoderReleased(eventTime.eventTime, decoderName);
    }

    /** Surface size changed to width x height. */
    public static void z(b_2.a_2 eventTime, int width, int height, b_2 listener) {
        listener.onSurfaceSizeChanged(eventTime.eventTime, width, height);
    }

    /** Player volume changed. */
    public static void R(b_2.a_2 eventTime, float volume, b_2 listener) {
        listener.onVolumeChanged(eventTime.eventTime, volume);
    }

    /** A load failed (or was canceled). */
    public static void C(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo,
                         com.applovin.exoplayer2.h.m_2 mediaLoadData, java.io.IOException error,
                         boolean wasCanceled, b_2 listener) {
        listener.onLoadError(eventTime.eventTime, loadEventInfo.loadEventInfo, mediaLoadData.mediaLoadData, error, wasCanceled);
    }

    /** Playback moved to another media item for reason. */
    public static void e0(b_2.a_2 eventTime, com.applovin.exoplayer2.ab_2 mediaItem, int reason, b_2 listener) {
        listener.onMediaItemTransition(eventTime.eventTime, mediaItem.mediaItem, reason);
    }
}
