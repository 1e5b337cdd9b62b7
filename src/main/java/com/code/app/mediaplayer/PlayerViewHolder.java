/*
 * Wraps one StyledPlayerView that may be null; it either shows the view with a player attached or
 * hides it.
 */
package com.code.app.mediaplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerViewHolder implements PlayerViewSwitcher {
    public final StyledPlayerView playerView;

    public PlayerViewHolder(StyledPlayerView playerView) {
        this.playerView = playerView;
    }

    public final StyledPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * artworkVisible true hides the view (GONE, 8) and leaves its player as it is. False makes it
     * VISIBLE (0) and attaches the player. A null view makes both paths do nothing.
     */
    public final void switchPlayer(Player player, boolean artworkVisible) {
        StyledPlayerView view = this.playerView;
        if (!artworkVisible) {
            if (view != null) {
                view.setVisibility(0);
            }
            if (view != null) {
                view.setPlayer(player);
            }
        } else if (view != null) {
            view.setVisibility(8);
        }
    }
}
