/*
 * ConfigLoadedEvent holding the caller's ArrayList of downloads to remove, stored without copying.
 */
package app.download.action;

import java.util.ArrayList;
import java.util.List;

public final class RemoveDownloads implements ConfigLoadedEvent {
    public final List items;
    public RemoveDownloads(ArrayList items) {
        this.items = items;
    }
}
