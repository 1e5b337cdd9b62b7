/*
 * Dispatches a load-data or load-data-discarded callback to a PlayerEventListener; only the first
 * carries the stored owner and MediaLoadData.
 */
package app.player.events;

import com.google.android.exoplayer2.source.MediaLoadData;

import util.ListenerEvent;

/**
 * Invokes either {@link PlayerEventListener#onLoadData(EventOwner, LoadData)} or
 * {@link PlayerEventListener#onLoadDataDiscarded()}, depending on the kind.
 */
public final class TrackEventAction implements ListenerEvent {

    public final int kind;
    public final EventOwner owner;
    public final MediaLoadData map;

    public TrackEventAction(EventOwner owner, MediaLoadData map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 sends onLoadData; any other kind sends onLoadDataDiscarded without arguments.
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onLoadData(owner, map);
                return;
            default:
                ((PlayerEventListener) listener).onLoadDataDiscarded();
                return;
        }
    }
}
