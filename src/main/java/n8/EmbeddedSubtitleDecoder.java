package n8;

import java.util.List;

import l8.SubtitleDecoder;

/** Decoder of subtitles embedded in a container: ExoPlayer's DvbDecoder or Mp4WebvttDecoder. */
public final class EmbeddedSubtitleDecoder extends SubtitleDecoder {
    /** DVB subtitles (application/dvbsubs). */
    public EmbeddedSubtitleDecoder(List<byte[]> initializationData) {
        super(new com.google.android.exoplayer2.text.dvb.DvbDecoder(initializationData));
    }

    /** WebVTT embedded in MP4 (application/x-mp4-vtt). */
    public EmbeddedSubtitleDecoder() {
        super(new com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder());
    }
}
