package com.code.app.mediaplayer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/** A player view the shared player attaches itself to when its current player changes. */
public interface PlayerViewSwitcher {
    StyledPlayerView getPlayerView();

    /** Shows the view attached to player, or hides it when hideView is true. */
    void switchPlayer(Player player, boolean hideView);
}
