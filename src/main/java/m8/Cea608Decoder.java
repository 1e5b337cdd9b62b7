package m8;

import java.util.List;

import l8.SubtitleDecoder;

/** CEA-608 caption decoder: ExoPlayer's Cea608Decoder with its default data channel timeout. */
public final class Cea608Decoder extends SubtitleDecoder {
    public Cea608Decoder(String mimeType, int accessibilityChannel) {
        super(new com.google.android.exoplayer2.text.cea.Cea608Decoder(mimeType, accessibilityChannel,
                com.google.android.exoplayer2.text.cea.Cea608Decoder.MIN_DATA_CHANNEL_TIMEOUT_MS));
    }
}
