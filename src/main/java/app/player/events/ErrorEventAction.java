/*
 * Wraps a player error event as a ListenerEvent whose invoke casts the listener to
 * PlayerEventListener and calls one callback chosen by kind.
 */
package app.player.events;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;

import util.ListenerEvent;

/**
 * Invokes either {@link PlayerEventListener#onPlayerErrorChanged()} or
 * {@link PlayerEventListener#onPlayerError(c2_2)}, depending on the kind.
 */
public final class ErrorEventAction implements ListenerEvent {

    /**
     * Only 0 selects onPlayerErrorChanged; every other value, negatives included, selects
     * onPlayerError.
     */
    public final int kind;
    /**
     * Passed to the listener only in the non-zero branch.
     */
    public final PlaybackException error;

    public ErrorEventAction(EventOwner owner, ExoPlaybackException error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onPlayerErrorChanged();
                return;
            default:
                ((PlayerEventListener) listener).onPlayerError(error);
                return;
        }
    }
}
