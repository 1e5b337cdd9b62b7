package l8;

import l8.SubtitleDecoder;

/** Decoder of ExoPlayer's own cue lists (text/x-exoplayer-cues): ExoPlayer's ExoplayerCuesDecoder. */
public final class CueListDecoder extends SubtitleDecoder {
    public CueListDecoder() {
        super(new com.google.android.exoplayer2.text.ExoplayerCuesDecoder());
    }
}
