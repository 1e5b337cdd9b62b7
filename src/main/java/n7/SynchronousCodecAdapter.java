package n7;

import android.media.MediaCodec;

/** Adapter over a MediaCodec used in synchronous mode. */
public final class SynchronousCodecAdapter implements CodecAdapter {
    private final MediaCodec codec;

    public SynchronousCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }

    @Override
    public void release() {
        codec.release();
    }
}
