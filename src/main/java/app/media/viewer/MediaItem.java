/*
 * Plain mutable record for one viewer entry: a fixed URL plus title, caption and type, defaulting
 * to an untitled image.
 */
package app.media.viewer;

public final class MediaItem {

    public final String url;
    public String title;
    public MediaType type;
    public String caption;

    public MediaItem(String url) {
        super();
        this.url = url;
        this.title = "";
        this.type = MediaType.IMAGE;
        this.caption = "";
    }

}
