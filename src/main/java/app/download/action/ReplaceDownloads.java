/*
 * ConfigLoadedEvent carrying the caller's ArrayList of downloads as a replacement set, stored
 * uncopied.
 */
package app.download.action;

import java.util.ArrayList;
import java.util.List;

public final class ReplaceDownloads implements ConfigLoadedEvent {
    public final List downloads;
    public ReplaceDownloads(ArrayList downloads) {
        this.downloads = downloads;
    }
}
