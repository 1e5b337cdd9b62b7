/*
 * Dispatches a paired decoder initialized-and-ready notification for audio or video to a
 * PlayerEventListener, selected by kind.
 */
package app.player.events;

import util.ListenerEvent;

/**
 * Invokes, depending on the kind, either
 * {@link PlayerEventListener#onAudioDecoderInitialized()} and
 * {@link PlayerEventListener#onAudioDecoderReady()}, or
 * {@link PlayerEventListener#onVideoDecoderInitialized()} and
 * {@link PlayerEventListener#onVideoDecoderReady()}.
 */
public final class ReadyEventAction implements ListenerEvent {

    public final int kind;

    public ReadyEventAction(EventOwner owner, String type, long volume, long cuePoint, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // 0 means audio; any other kind means video.
        switch (kind) {
            case 0: {
                PlayerEventListener l = (PlayerEventListener) listener;
                // In both branches initialized is sent before ready, to the same listener.
                l.onAudioDecoderInitialized();
                l.onAudioDecoderReady();
                return;
            }
            default: {
                PlayerEventListener l = (PlayerEventListener) listener;
                l.onVideoDecoderInitialized();
                l.onVideoDecoderReady();
                return;
            }
        }
    }
}
