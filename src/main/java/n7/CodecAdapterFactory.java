package n7;

import java.io.IOException;

/** ExoPlayer's MediaCodecAdapter.Factory in the form the app's files implement. */
public interface CodecAdapterFactory {
    CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
}
