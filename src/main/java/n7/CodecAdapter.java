package n7;

/** A started MediaCodec that a CodecAdapterFactory hands out (ExoPlayer's MediaCodecAdapter, in part). */
public interface CodecAdapter {
    void release();
}
