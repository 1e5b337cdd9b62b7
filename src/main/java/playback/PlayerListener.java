package playback;

import com.code.app.mediaplayer.PlaybackState;
import com.code.app.mediaplayer.PlaybackStateListener;
import com.code.app.view.main.player.PlayerControlView;

/**
 * The control view's listener on the shared player: while the view is shown it asks for progress
 * and writes the position and duration texts; playback makes the view's parent visible.
 */
public final class PlayerListener implements PlaybackStateListener {
    private final PlayerControlView controlView;

    public PlayerListener(PlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public boolean needsProgressUpdates() {
        return controlView.isShown();
    }

    @Override
    public void onCurrentIndexChanged(int index) {
    }

    @Override
    public void onStateChanged(PlaybackState state) {
        if (state == PlaybackState.PLAYING) {
            controlView.makeParentVisible();
        }
    }

    @Override
    public void onProgressChanged(long position, long duration) {
        PlayerControlView.updateTimeTexts(controlView, position, duration);
    }
}
