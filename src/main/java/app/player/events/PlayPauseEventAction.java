/*
 * Dispatches play-when-ready, player-state or playback-state callbacks to a PlayerEventListener,
 * picked by the kind taken from the constructor's period argument.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes
 * {@link PlayerEventListener#onPlayWhenReadyChanged()},
 * {@link PlayerEventListener#onPlayerStateChanged()} or
 * {@link PlayerEventListener#onPlaybackStateUpdated()}, depending on the kind.
 */
public final class PlayPauseEventAction implements ListenerEvent {

    public final int kind;

    public PlayPauseEventAction(EventOwner owner, boolean playWhenReady, int playbackSuppressionReason, int period) {
        this.kind = period;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 and 1 pick the first two callbacks; 2 and every other value reach
        // onPlaybackStateUpdated.
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onPlayWhenReadyChanged();
                return;
            case 1:
                ((PlayerEventListener) listener).onPlayerStateChanged();
                return;
            default:
                ((PlayerEventListener) listener).onPlaybackStateUpdated();
                return;
        }
    }
}
