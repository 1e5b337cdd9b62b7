package playback;

import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.view.main.player.PlayerControlView;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * The control view's time-bar listener: the position texts follow the scrubber, and letting go
 * seeks the shared player there (unless the scrub was cancelled).
 */
public final class DownloadItem implements TimeBar.OnScrubListener {
    private final PlayerControlView controlView;

    public DownloadItem(PlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        PlayerControlView.updateTimeTexts(controlView, position, 0L);
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        if (!canceled && controlView.playerManager instanceof PlayerImpl) {
            PlayerImpl player = (PlayerImpl) controlView.playerManager;
            player.seekTo(position, player.getShuffledPosition(), true);
        }
    }
}
