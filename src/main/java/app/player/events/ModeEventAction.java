/*
 * Dispatches play, skip-silence, loading and shuffle change callbacks to a PlayerEventListener;
 * only the mode argument is kept, as kind.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes the following methods, depending on the kind:
 * <ul>
 *     <li>{@link PlayerEventListener#onIsPlayingChanged()}
 *     <li>{@link PlayerEventListener#onSkipSilenceChanged()}
 *     <li>{@link PlayerEventListener#onIsLoadingChanged()} followed by
 *     {@link PlayerEventListener#onLoadingChanged()}
 *     <li>{@link PlayerEventListener#onShuffleModeChanged()}
 * </ul>
 */
public final class ModeEventAction implements ListenerEvent {

    /**
     * Values 0 to 2 pick the first three listed callbacks; 3 and every other value, negatives
     * included, fall through to onShuffleModeChanged.
     */
    public final int kind;

    public ModeEventAction(int mode, EventOwner owner, boolean shuffleModeEnabled) {
        this.kind = mode;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onIsPlayingChanged();
                return;
            case 1:
                ((PlayerEventListener) listener).onSkipSilenceChanged();
                return;
            case 2: {
                // The same listener sees onIsLoadingChanged strictly before onLoadingChanged.
                PlayerEventListener l = (PlayerEventListener) listener;
                l.onIsLoadingChanged();
                l.onLoadingChanged();
                return;
            }
            default:
                ((PlayerEventListener) listener).onShuffleModeChanged();
                return;
        }
    }
}
