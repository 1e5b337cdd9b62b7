package media;

/**
 * The interface of the optional FFmpeg media module (com.code.app.ffmpegmediaprocess), which the
 * HLS muxer loads by reflection when it is bundled.
 */
public interface MediaProcess {
}
