package s8;

import l8.SubtitleDecoder;

/** TTML subtitle decoder: ExoPlayer's TtmlDecoder. */
public final class TtmlDecoder extends SubtitleDecoder {
    public TtmlDecoder() {
        super(new com.google.android.exoplayer2.text.ttml.TtmlDecoder());
    }
}
