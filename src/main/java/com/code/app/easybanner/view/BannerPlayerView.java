/*
 * Plays a banner video in a styled player view. The first setVideo call builds a player and
 * attaches it to this view. Every setVideo call turns the URL or file path into a one-item
 * playlist and restarts it. Detaching from the window releases that player, so the next setVideo
 * builds a new one.
 */
package com.code.app.easybanner.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.MimeTypeMap;

import com.code.app.mediaplayer.MediaPlayerConfig;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.mediaplayer.PlayerViewHolder;
import com.code.app.mediaplayer.RepeatMode;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.File;

import kotlin.collections.j_2;
import kotlin.text.StringsKt;

import util.ListFactory;

import media.PlaylistMedia;

import sync.SharedLock;

public final class BannerPlayerView extends StyledPlayerView {
    /**
     * Null until the first setVideo and again after detach, so every use below checks for null.
     */
    public PlayerImpl playbackManager;

    public BannerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerImpl it = this.playbackManager;
        if (it != null) {
            it.release();
        }
        this.playbackManager = null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor. Otherwise the controller stays hidden until touched and
        // then hides after 3000 ms.
        if (!isInEditMode()) {
            setResizeMode(4);
            setControllerAutoShow(false);
            setControllerShowTimeoutMs(3000);
            setUseArtwork(true);
        }
    }

    public final void setScaleType(int scaleType) {
        // In ExoPlayer's resize modes 0 is fit and 4 is zoom. Scale type 1 maps to fit, and every
        // other value maps to zoom, the same default onFinishInflate sets.
        setResizeMode(scaleType == 1 ? 0 : 4);
    }

    public final void setVideo(String url) {
        PlayerImpl playbackManager = this.playbackManager;
        // Only built when no player exists. It is given the application context so it does not
        // hold on to the view's activity.
        if (playbackManager == null) {
            SharedLock mutex = MediaPlayerConfig.mutex;
            Context applicationContext = getContext().getApplicationContext();
            Object sharedInstance = PlayerImpl.sharedHolder;
            Context playerContext = applicationContext.getApplicationContext();
            int repeatMode = MediaPlayerConfig.repeatMode;
            playbackManager = new PlayerImpl(playerContext, repeatMode, 1, false, true);
            this.playbackManager = playbackManager;
            RepeatMode mode = RepeatMode.ALL;
            playbackManager.setRepeatOne();
            PlayerImpl switcherTarget = this.playbackManager;
            if (switcherTarget != null) {
                switcherTarget.addPlayerViewSwitcher(new PlayerViewHolder(this));
            }
            PlayerImpl volumeTarget = this.playbackManager;
            if (volumeTarget != null) {
                volumeTarget.animateVolume(0.0f, true, 600L, null, null);
            }
        }
        File localFile;
        String extension = "";
        // The check is case-sensitive and also matches "https". Anything else is treated as a
        // local path.
        if (StringsKt.startsWith(url, "http", false)) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            if (path != null) {
                // The extension comes from the URI path, which excludes any query string. For
                // example, "/v/clip.mp4" gives the file name "clip.mp4" and then "mp4". A name
                // with no dot yields the whole name, and a null path leaves the extension empty.
                String fileName = StringsKt.substringAfterLast(path, "/", path);
                extension = StringsKt.substringAfterLast(fileName, ".", fileName);
            }
            PlayerImpl playerImpl = this.playbackManager;
            if (playerImpl != null) {
                PlaylistMedia[] mediaItems = new PlaylistMedia[1];
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                PlaylistMedia mediaItem = new PlaylistMedia(
                        0,
                        "",
                        uri,
                        mime != null ? mime : "video/mp4",
                        null
                );
                mediaItems[0] = mediaItem;

                playerImpl.setPlaylist(
                        ListFactory.listOf(mediaItems),
                        false,
                        0
                );
            }
        } else {
            String path = StringsKt.replace(url, "file://", "", false);
            localFile = new File(path);

            PlayerImpl playerImpl = this.playbackManager;
            if (playerImpl != null) {
                PlaylistMedia[] mediaItems = new PlaylistMedia[1];

                Uri uri = Uri.fromFile(localFile);

                String ext = j_2.k0(localFile);
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

                PlaylistMedia mediaItem = new PlaylistMedia(
                        0,
                        "",
                        uri,
                        mime != null ? mime : "video/mp4",
                        null
                );
                mediaItems[0] = mediaItem;

                playerImpl.setPlaylist(
                        ListFactory.listOf(mediaItems),
                        false,
                        0
                );
            }

        }
        // Runs for both branches once the new one-item playlist is in place.
        PlayerImpl playerImpl = this.playbackManager;
        if (playerImpl != null) {
            playerImpl.restartQueue();
        }
    }
}
