/*
 * Wraps one ExoPlayer subtitle decoder and forwards each interface call to it unchanged, so a
 * subclass only picks the wrapped decoder in its constructor. The caller dequeues an input buffer,
 * fills it, queues it back, then dequeues decoded output, all from the wrapped decoder, which owns
 * the buffers and decoding state.
 */
package l8;

import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

/** ExoPlayer's SubtitleDecoder under the name the app's files use; hands on to the wrapped real decoder. */
public abstract class SubtitleDecoder implements com.google.android.exoplayer2.text.SubtitleDecoder {
    /**
     * Set once by the subclass constructor and never replaced; every call below reaches it.
     */
    private final com.google.android.exoplayer2.text.SubtitleDecoder decoder;

    protected SubtitleDecoder(com.google.android.exoplayer2.text.SubtitleDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public String getName() {
        return decoder.getName();
    }

    @Override
    public void setPositionUs(long positionUs) {
        decoder.setPositionUs(positionUs);
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        return decoder.dequeueInputBuffer();
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        decoder.queueInputBuffer(inputBuffer);
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        return decoder.dequeueOutputBuffer();
    }

    @Override
    public void flush() {
        decoder.flush();
    }

    @Override
    public void release() {
        // Releases the wrapped decoder; the wrapper holds nothing else to free.
        decoder.release();
    }
}
