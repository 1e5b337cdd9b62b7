/*
 * Builds a CEA-708 caption decoder over ExoPlayer's own, passing the channel and initialization
 * data straight through.
 */
package m8;

import java.util.List;

import l8.SubtitleDecoder;

/** CEA-708 caption decoder: ExoPlayer's Cea708Decoder. */
public final class Cea708Decoder extends SubtitleDecoder {
    public Cea708Decoder(int accessibilityChannel, List<byte[]> initializationData) {
        super(new com.google.android.exoplayer2.text.cea.Cea708Decoder(accessibilityChannel, initializationData));
    }
}
