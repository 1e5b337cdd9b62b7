/*
 * Takes a loaded bitmap for one playlist item and sets it as the default artwork of player views.
 * It only does so while that item is still the owner's current window and the owner's ExoPlayer
 * still exists. A switcher given at construction gets the artwork alone; with none, every switcher
 * registered on the owner gets it. Each switcher is cast to PlayerViewHolder, and holders without
 * a view are skipped.
 */
package com.code.app.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import media.PlaylistMedia;


public final class ArtworkLoadTarget extends g4.c_2 {
    public final int playlistIndex;
    public final PlayerImpl owner;
    public final PlayerViewSwitcher listener;
    public final PlaylistMedia mediaItem;

    public ArtworkLoadTarget(int playlistIndex, PlayerImpl owner, PlayerViewSwitcher listener, PlaylistMedia mediaItem) {
        super(500, 500);

        this.playlistIndex = playlistIndex;
        this.owner = owner;
        this.listener = listener;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void c(Object obj, h4.d_2 transition) {
        Bitmap resource = (Bitmap) obj;
        // playlistIndex was fixed when the load began, so a track change in between makes the two
        // differ. For example, a load for index 2 that finishes while the player is on 3 is
        // dropped.
        int currentIndex = owner.getCurrentWindowIndex();
        // Only apply artwork that still matches the current playlist item.
        if (playlistIndex == currentIndex && owner.exoPlayer != null) {
            // One drawable is built and shared by every view that receives it.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(owner.context.getResources(), resource);
            PlayerViewSwitcher switcher = listener;
            PlaylistMedia media = mediaItem;
            // A null listener means the artwork goes to every switcher the owner holds, not to one
            // view.
            if (switcher == null) {
                for (PlayerViewSwitcher item : owner.playerViewSwitchers) {
                    PlayerViewHolder holder = (PlayerViewHolder) item;
                    holder.getClass();
                    ya.d_2.n(media, "media");
                    StyledPlayerView playerView = holder.playerView;
                    if (playerView == null) {
                        continue;
                    }
                    playerView.setDefaultArtwork(bitmapDrawable);
                }
            } else {
                PlayerViewHolder holder = (PlayerViewHolder) switcher;
                ya.d_2.n(media, "media");
                StyledPlayerView playerView = holder.playerView;
                if (playerView != null) {
                    playerView.setDefaultArtwork(bitmapDrawable);
                }
            }
        }
    }

    @Override
    public final void i(Drawable drawable) {}
}
