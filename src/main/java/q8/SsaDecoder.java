/*
 * Puts ExoPlayer's SSA decoder behind the app's SubtitleDecoder base class.
 */
package q8;

import java.util.List;

import l8.SubtitleDecoder;

/** SSA/ASS subtitle decoder: ExoPlayer's SsaDecoder. */
public final class SsaDecoder extends SubtitleDecoder {
    public SsaDecoder(List<byte[]> initializationData) {
        // The initialization data is passed straight to ExoPlayer's decoder.
        super(new com.google.android.exoplayer2.text.ssa.SsaDecoder(initializationData));
    }
}
