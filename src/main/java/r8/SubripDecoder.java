package r8;

import l8.SubtitleDecoder;

/** SubRip subtitle decoder: ExoPlayer's SubripDecoder. */
public final class SubripDecoder extends SubtitleDecoder {
    public SubripDecoder() {
        super(new com.google.android.exoplayer2.text.subrip.SubripDecoder());
    }
}
