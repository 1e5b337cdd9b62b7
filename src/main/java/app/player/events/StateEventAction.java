/*
 * Dispatches one of several DRM, seek or release callbacks to a PlayerEventListener, selected by
 * the state value passed to the constructor.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes one of the following methods, depending on the kind:
 * <ul>
 *     <li>{@link PlayerEventListener#onDrmKeysLoaded()}
 *     <li>{@link PlayerEventListener#onDrmKeysRestored()}
 *     <li>{@link PlayerEventListener#onDrmKeysRemoved()}
 *     <li>{@link PlayerEventListener#onDrmSessionReleased()}
 *     <li>{@link PlayerEventListener#onSeekStarted()}
 *     <li>{@link PlayerEventListener#onPlayerReleased()}
 * </ul>
 */
public final class StateEventAction implements ListenerEvent {

    /**
     * Holds the constructor's state argument: 0 to 3 pick the DRM callbacks in listed order, 4
     * seek started, and 5 or any other value, negatives included, player released.
     */
    public final int kind;

    public StateEventAction(EventOwner owner, int state) {
        this.kind = state;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onDrmKeysLoaded();
                return;
            case 1:
                ((PlayerEventListener) listener).onDrmKeysRestored();
                return;
            case 2:
                ((PlayerEventListener) listener).onDrmKeysRemoved();
                return;
            case 3:
                ((PlayerEventListener) listener).onDrmSessionReleased();
                return;
            case 4:
                ((PlayerEventListener) listener).onSeekStarted();
                return;
            default:
                ((PlayerEventListener) listener).onPlayerReleased();
                return;
        }
    }
}
