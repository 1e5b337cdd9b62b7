package o8;

import l8.SubtitleDecoder;

/** PGS subtitle decoder: ExoPlayer's PgsDecoder. */
public final class PgsDecoder extends SubtitleDecoder {
    public PgsDecoder() {
        super(new com.google.android.exoplayer2.text.pgs.PgsDecoder());
    }
}
