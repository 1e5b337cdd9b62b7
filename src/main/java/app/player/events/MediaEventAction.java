/*
 * Dispatches audio and video enable or disable callbacks to a PlayerEventListener, picking one by
 * the kind stored at construction.
 */
package app.player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import util.ListenerEvent;

public final class MediaEventAction implements ListenerEvent {

    /**
     * Set from the constructor's position argument: 0 audio enabled, 1 video enabled, 2 audio
     * disabled, any other value video disabled.
     */
    public final int kind;
    /**
     * Forwarded to the listener only for kind 1.
     */
    public final DecoderCounters mediaSourceRenderer;

    public MediaEventAction(EventOwner eventOwner, DecoderCounters mediaSourceRenderer, int position) {
        this.kind = position;
        this.mediaSourceRenderer = mediaSourceRenderer;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((PlayerEventListener) listener).onAudioEnabled();
                return;
            case 1:
                ((PlayerEventListener) listener).onVideoEnabled(mediaSourceRenderer);
                return;
            case 2:
                ((PlayerEventListener) listener).onAudioDisabled();
                return;
            default:
                ((PlayerEventListener) listener).onVideoDisabled();
                return;
        }
    }
}
