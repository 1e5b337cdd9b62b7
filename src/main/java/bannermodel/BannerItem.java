package bannermodel;

import java.util.Locale;

/**
 * One page of a banner carousel: the URL of its picture or video. scaleType 1 fits the whole
 * media in the page (letterboxed); any other value fills the page, cropping. cornerRadius is in
 * pixels.
 */
public class BannerItem {
    public final String url;
    public int scaleType;
    public int cornerRadius;

    public BannerItem(String url) {
        this.url = url;
    }

    /** A URL whose path ends in a video extension is a video page, any other a picture page. */
    public BannerType getType() {
        String path = url == null ? "" : url.toLowerCase(Locale.ROOT);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        if (path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".m3u8") || path.endsWith(".mkv")) {
            return BannerType.VIDEO;
        }
        return BannerType.IMAGE;
    }
}
