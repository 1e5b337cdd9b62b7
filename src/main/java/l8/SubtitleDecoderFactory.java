package l8;

import com.google.android.exoplayer2.Format;

/** ExoPlayer's SubtitleDecoderFactory in the form the app's files implement. */
public interface SubtitleDecoderFactory {
    boolean supportsFormat(Format format);

    SubtitleDecoder createSubtitleDecoder(Format format);
}
