package playback;

import android.widget.TextView;

import com.code.app.mediaplayer.PlaybackState;
import com.code.app.mediaplayer.PlaybackStateListener;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.view.main.player.PlayerControlView;
import com.videodownloader.imgurvideodownloader.R;

/**
 * The control view's listener on the shared player: while the view is shown it asks for progress
 * and writes the position and duration texts; playback makes the view's parent visible; the title
 * follows the playing item.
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
        showTitle();
    }

    @Override
    public void onStateChanged(PlaybackState state) {
        // A new playlist that starts at the same index sends no index change, only new states.
        showTitle();
        if (state == PlaybackState.PLAYING) {
            controlView.makeParentVisible();
        }
    }

    @Override
    public void onProgressChanged(long position, long duration) {
        PlayerControlView.updateTimeTexts(controlView, position, duration);
    }

    /** Writes the title of the item at the player's current window; with none, the text is cleared. */
    private void showTitle() {
        PlayerImpl player = (PlayerImpl) controlView.playerManager;
        int index = player.getCurrentWindowIndex();
        ((TextView) controlView.playerView.findViewById(R.id.tvTitle))
                .setText(index >= 0 && index < player.playlist.size() ? player.playlist.get(index).title : null);
    }
}
