/*
 * Passes pause and resume on to a list of PlaybackListeners in list order, and can strip every
 * MediaViewHolder from that list.
 */
package app.media.viewer;

import java.util.ArrayList;
import java.util.List;

import function.Callback;

import util.ListFactory;

public final class PlaybackListenerList implements PlaybackListener {

    public final ArrayList<PlaybackListener> listeners = new ArrayList<>();

    // removes matching listeners in place, keeping the order of the rest
    public void prune() {
        final List<PlaybackListener> list = listeners;
        final Callback filter = listener -> listener instanceof MediaViewHolder;
        // kept is the write index: each item that is not a holder moves down to slot kept, so
        // slots 0 to kept-1 hold the survivors in order. For [A, holder, B], A stays at 0, the
        // holder is skipped, B moves to 1 and kept ends at 2.
        int kept = 0;
        final int lastIndex = ListFactory.lastIndex(list);
        for (int index = 0; index <= lastIndex; index++) {
            final PlaybackListener item = list.get(index);
            if ((Boolean) filter.invoke(item)) {
                continue;
            }
            if (kept != index) {
                list.set(kept, item);
            }
            kept++;
        }
        // Leftover tail slots from kept upward are removed from the back, so no elements shift;
        // when nothing was pruned, kept equals size and nothing is removed.
        if (kept < list.size()) {
            int last = ListFactory.lastIndex(list);
            if (kept <= last) {
                while (true) {
                    list.remove(last);
                    if (last == kept) {
                        return;
                    }
                    last--;
                }
            }
        }
    }

    @Override
    public void onPause() {
        for (final PlaybackListener listener: listeners) {
            listener.onPause();
        }
    }

    @Override
    public void onResume() {
        for (final PlaybackListener listener: listeners) {
            listener.onResume();
        }
    }

}
