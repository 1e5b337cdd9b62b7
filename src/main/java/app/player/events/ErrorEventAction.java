package app.player.events;

import com.google.android.exoplayer2.c2_2;
import com.google.android.exoplayer2.q_2;

import util.ListenerEvent;

/**
 * Invokes either {@link PlayerEventListener#onPlayerErrorChanged()} or
 * {@link PlayerEventListener#onPlayerError(c2_2)}, depending on the kind.
 */
public final class ErrorEventAction implements ListenerEvent {

    public final int kind;
    public final c2_2 error;

    public ErrorEventAction(EventOwner owner, q_2 error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        // Only non-zero kinds pass the stored error along; kind 0 reports the change without it.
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
