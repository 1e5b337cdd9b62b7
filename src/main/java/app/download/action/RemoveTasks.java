/*
 * ConfigLoadedEvent holding the caller's ArrayList of tasks to remove, stored uncopied.
 */
package app.download.action;

import java.util.ArrayList;
import java.util.List;

public final class RemoveTasks implements ConfigLoadedEvent {
    public final List items;
    public RemoveTasks(ArrayList items) {
        this.items = items;
    }
}
