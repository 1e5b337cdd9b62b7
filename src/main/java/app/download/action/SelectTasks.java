/*
 * ConfigLoadedEvent holding the caller's ArrayList of tasks to select, stored uncopied.
 */
package app.download.action;

import java.util.ArrayList;
import java.util.List;

public final class SelectTasks implements ConfigLoadedEvent {
    public final List items;
    public SelectTasks(ArrayList items) {
        this.items = items;
    }
}
