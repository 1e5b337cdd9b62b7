/*
 * Holds the codec info, media format, output surface and crypto session of an ExoPlayer adapter
 * configuration in final fields that the app's codec adapter factories read.
 */
package n7;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

/** The codec settings of ExoPlayer's MediaCodecAdapter.Configuration that the app's files read. */
public final class CodecConfiguration {
    public final MediaCodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    /**
     * Each field is read once here, so this object keeps the references the configuration held at
     * construction time.
     */
    public CodecConfiguration(MediaCodecAdapter.Configuration configuration) {
        this.codecInfo = configuration.codecInfo;
        this.mediaFormat = configuration.mediaFormat;
        this.surface = configuration.surface;
        this.crypto = configuration.crypto;
    }
}
