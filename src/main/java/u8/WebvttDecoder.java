package u8;

import l8.SubtitleDecoder;

/** WebVTT subtitle decoder: ExoPlayer's WebvttDecoder. */
public final class WebvttDecoder extends SubtitleDecoder {
    public WebvttDecoder() {
        super(new com.google.android.exoplayer2.text.webvtt.WebvttDecoder());
    }
}
