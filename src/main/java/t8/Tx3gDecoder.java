/*
 * Puts ExoPlayer's 3GPP timed text decoder behind the app's SubtitleDecoder base, built from a
 * track's initialization data.
 */
package t8;

import java.util.List;

import l8.SubtitleDecoder;

/** 3GPP timed text decoder: ExoPlayer's Tx3gDecoder. */
public final class Tx3gDecoder extends SubtitleDecoder {
    public Tx3gDecoder(List<byte[]> initializationData) {
        // The initialization data list is handed to the library decoder as given.
        super(new com.google.android.exoplayer2.text.tx3g.Tx3gDecoder(initializationData));
    }
}
