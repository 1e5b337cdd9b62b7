/*
 * Shows one MediaItem either as an image loaded through ImageLoader or as a looping video in a
 * StyledPlayerView. bind builds a fresh PlayerImpl for each video item and releases any earlier
 * one. setActive starts the player, or pauses and rewinds it, as the holder gains or loses focus.
 * onPause and onResume pass host lifecycle events on to the player and to a GL surface. The static
 * muted flag is shared by all holders, so the volume button in one holder affects every holder
 * that next calls updateVolume.
 */
package app.media.viewer;

import app.download.helpers.ImageLoader;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.code.app.mediaplayer.MediaPlayerConfig;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.mediaplayer.PlayerViewHolder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.videodownloader.imgurvideodownloader.R;

import media.PlaylistMedia;

import adapter.ViewHolder;

import util.ListFactory;

public final class MediaViewHolder extends ViewHolder implements PlaybackListener {

    public final ImageView imageView;
    public final StyledPlayerView playerView;

    public PlayerImpl player;
    public final PlayerViewHolder playerListener;
    public boolean active;

    public MediaItem currentItem;

    /**
     * Shared by all instances; while true, updateVolume forces volume to zero and keeps the
     * previous level as the player's pending volume.
     */
    public static boolean muted;

    public MediaViewHolder(
            final View root,
            final ImageView image,
            final StyledPlayerView player) {
        super(root);

        this.imageView = image;
        this.playerView = player;
        // Created once per holder and reused across players; bind and onResume register it with
        // whichever player is current.
        this.playerListener = new PlayerViewHolder(player);

        // volume button
        final ImageButton ibVolume = player.findViewById(R.id.ibVolume);
        // Flips the global mute state but applies it at once only to this holder's player; other
        // holders pick it up on their next updateVolume.
        ibVolume.setOnClickListener(v -> {
            muted = !muted;
            updateVolume();
        });
    }

    @Override
    public void bind(final int position, final Object data) {
        final MediaItem image = (MediaItem) data;
        this.currentItem = image;
        if (image.type == MediaType.VIDEO) {
            playerView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            // Rebinding a reused holder to another video must unregister and release the old
            // player, or it would stay attached to playerListener and unreleased.
            if (player != null) {
                player.removePlayerViewSwitcher(playerListener);
                player.release();
            }

            // setup player
            final Context appContext = imageView.getContext().getApplicationContext();
            // A new player for each bound video, built on the application context so it does not
            // hold the view's context.
            player = new PlayerImpl(
                    appContext.getApplicationContext(),
                    MediaPlayerConfig.repeatMode,
                    1,
                    false,
                    true
            );
            player.restoreVolume();

            // One-entry playlist whose id is the title's hash, so items with equal titles get
            // equal ids.
            player.setPlaylist(ListFactory.listOf(new PlaylistMedia[]{
                    new PlaylistMedia(
                            image.title.hashCode(),
                            image.title,
                            Uri.parse(image.url),
                            image.caption,
                            null
                    )
            }), false, 0);
            // With a single entry, repeat-all makes the video loop.
            player.setRepeatModeAll();

            // set player
            player.addPlayerViewSwitcher(playerListener);
            player.restartQueue();
            // The new player starts with its own volume, so the shared mute state is applied to it
            // here.
            updateVolume();

        } else {
            // Image items need no player, so one left from a video binding is released and nulled;
            // otherwise setActive and onResume would keep driving a stale video.
            if (player != null) {
                player.removePlayerViewSwitcher(playerListener);
                player.release();
                player = null;
            }
            playerView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, image.url);

        }
    }

    @Override
    public void setActive(final boolean active) {
        // Repeated calls with the same state are ignored, so seeking and pausing happen only on
        // real transitions.
        if (this.active == active) {
            return;
        }
        this.active = active;
        playerView.hideController();
        final View view = playerView.getVideoSurfaceView();
        // Only an active holder showing a video starts playback; deactivation, and activation of
        // an image item, both take the pause branch.
        if (this.active && currentItem != null && currentItem.type == MediaType.VIDEO) {
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView) view).onResume();
            }

            // start
            if (player != null) {
                final boolean shuffled = player.getExoPlayer() != null && player.getExoPlayer().getShuffleModeEnabled();
                if (shuffled) {
                    // With shuffle on, seeks to the first index in the shuffle order unless
                    // already at shuffled position 0 and ready. For example, order [2, 0, 1] at
                    // shuffled position 1 seeks to window 2, and the size check skips an index
                    // outside the current source.
                    if (player.getShuffleOrder().length > 0 && (player.getShuffledPosition() != 0 || !player.isReadyToPlay())) {
                        // skip to the first item of the shuffle order
                        final int index = player.getShuffleOrder()[0];
                        if (index >= 0 && index < player.getConcatenatingMediaSource().source.getSize()) {
                            player.seekTo(C.TIME_UNSET, index, true);
                        }
                    }
                } else if (player.getPlaylist().size() > 0) {
                    // play from start when there is items in queue
                    player.seekTo(C.TIME_UNSET, 0, true);
                }
            }
            updateVolume();

        } else {
            if (view instanceof GLSurfaceView) {
                ((GLSurfaceView) view).onPause();
            }

            // pause
            if (player != null) {
                player.pausePlayback();
            }

            // reset position
            if (player != null && player.getCurrentPlayer() == player.getExoPlayer() && player.getExoPlayer() != null) {
                player.getExoPlayer().seekTo(0L);
            }
        }

        // hide system UI
        if (this.active) {
            // Immersive flags go on both views because either one may be the visible one.
            final int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            playerView.setSystemUiVisibility(visibility);
            imageView.setSystemUiVisibility(visibility);
        }
    }

    @Override
    public void scheduleUpdate() {
        // After 10 ms, a TextureView surface gets rotation 0.1 if the holder is active by then,
        // else 0.
        playerView.postDelayed(() -> {
            final View view = playerView.getVideoSurfaceView();
            if (view instanceof TextureView) {
                ((TextureView) view).setRotation(active ? 0.1f : 0);
            }
        }, 10);
    }

    //region State Control

    public void updateVolume() {
        if (muted) {
            if (player != null) {
                // The volume is saved only on the first mute, so a second mute cannot overwrite it
                // with 0. For example, volume 0.6 is saved and set to 0, and unmuting restores 0.6
                // and clears the saved value; with nothing saved, unmuting uses 1.0.
                if (player.getPendingVolume() == null) {
                    player.setPendingVolume(player.getVolume());
                }
                ListFactory.setVolume(player, 0.0F, false, 0L, 30);
            }
        } else {
            if (player != null) {
                final Float volume = player.getPendingVolume();
                ListFactory.setVolume(player, volume != null ? volume : 1.0F, false, 0L, 30);
                player.setPendingVolume(null);
            }
        }

        // The button's selected state mirrors muted even when there is no player.
        final ImageButton ibVolume = playerView.findViewById(R.id.ibVolume);
        ibVolume.setSelected(muted);
    }

    @Override
    public void onPause() {
        if (player != null) {
            player.pausePlayback();
        }

        final View view = playerView.getVideoSurfaceView();
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).onPause();
        }
    }

    @Override
    public void onResume() {
        if (player != null) {
            // Registers playerListener with the player again after a pause.
            player.addPlayerViewSwitcher(playerListener);
        }
        if (active) {
            // Only an active holder restarts, and only when the current player's g() returns true;
            // inactive holders stay paused.
            final boolean shouldStart = player != null && player.getCurrentPlayer() != null && player.getCurrentPlayer().g();
            if (shouldStart) {
                if (player != null) {
                    player.startPlayback();
                }
            }
        }

        final View view = playerView.getVideoSurfaceView();
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).onResume();
        }
    }

    //endregion

}
