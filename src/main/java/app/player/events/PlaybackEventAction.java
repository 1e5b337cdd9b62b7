/*
 * Dispatches an audio or video decoder-released callback to a PlayerEventListener, chosen by kind.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes either
 * {@link PlayerEventListener#onAudioDecoderReleased()} or
 * {@link PlayerEventListener#onVideoDecoderReleased()}, depending on the kind.
 */
public final class PlaybackEventAction implements ListenerEvent {

    public final int kind;

    public PlaybackEventAction(EventOwner owner, String cuePoint, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Only 0 means audio; any other kind, e.g. 1 or -1, reports the video decoder release.
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onAudioDecoderReleased();
                return;
            default:
                ((PlayerEventListener) listener).onVideoDecoderReleased();
                return;
        }
    }
}
