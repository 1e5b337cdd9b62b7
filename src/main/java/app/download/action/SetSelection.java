/*
 * ConfigLoadedEvent holding the caller's ArrayList that becomes the selection, stored uncopied.
 */
package app.download.action;

import java.util.ArrayList;
import java.util.List;

public final class SetSelection implements ConfigLoadedEvent {
    public final List items;
    public SetSelection(ArrayList items) {
        this.items = items;
    }
}
