/*
 * Dispatches a frame-processing-offset or frames-dropped callback to a PlayerEventListener, with
 * the kind fixed by which constructor is used.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes either
 * {@link PlayerEventListener#onFrameProcessingOffset()} or
 * {@link PlayerEventListener#onFramesDropped()}, depending on the constructor used.
 */
public final class StartEventAction implements ListenerEvent {

    public final int kind;

    /**
     * The overloads differ only in argument order, so passing two ints after the owner matches
     * both and does not compile; pass a long then an int to get kind 0.
     */
    public StartEventAction(EventOwner owner, long positionMs, int durationMs) {
        this.kind = 0;
    }

    public StartEventAction(EventOwner owner, int windowIndex, long windowMs) {
        this.kind = 1;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onFrameProcessingOffset();
                return;
            default:
                ((PlayerEventListener) listener).onFramesDropped();
                return;
        }
    }
}
