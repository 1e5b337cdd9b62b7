/*
 * Dispatches a position discontinuity or a position update to a PlayerEventListener; the update
 * carries the stored owner, window index and window time.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes either {@link PlayerEventListener#onPositionDiscontinuity()} or
 * {@link PlayerEventListener#onPositionUpdate(EventOwner, int, long)} with the given parameters,
 * depending on the kind.
 */
public final class PositionEventAction implements ListenerEvent {

    public final int kind;
    /**
     * Owner, windowIndex and windowMs reach the listener only when kind is non-zero.
     */
    public final EventOwner owner;
    public final int windowIndex;
    public final long windowMs;

    public PositionEventAction(EventOwner owner, int windowIndex, long windowMs, long positionMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.windowIndex = windowIndex;
        this.windowMs = windowMs;
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 selects the discontinuity callback; every other value sends the update.
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onPositionDiscontinuity();
                return;
            default:
                ((PlayerEventListener) listener).onPositionUpdate(owner, windowIndex, windowMs);
                return;
        }
    }
}
