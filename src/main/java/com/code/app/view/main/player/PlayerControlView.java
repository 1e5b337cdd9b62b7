/*
 * A LinearLayout that hosts a StyledPlayerView and connects it to a shared player instance. After
 * inflation it finds the player view and sets up its controller and buffering display, and sets
 * MediaPlayerConfig.repeatMode. It then obtains the player from MediaPlayerConfig.mutex and
 * registers a PlayerListener and a PlayerViewHolder with the player, plus a DownloadItem listener
 * on the time bar. onDetachedFromWindow removes those registrations, so it depends on
 * onFinishInflate having filled playerView and playerManager first. updateTimeTexts is the static
 * entry that writes position and duration text into the player view.
 */
package com.code.app.view.main.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.impl.a.a.c_2;
import com.code.app.mediaplayer.PlayerImpl;
import com.code.app.mediaplayer.MediaPlayerConfig;
import com.code.app.mediaplayer.Player;
import com.code.app.mediaplayer.PlayerViewHolder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.videodownloader.imgurvideodownloader.R;

import sync.SharedLock;


import playback.DownloadItem;
import playback.PlayerListener;

import ya.d_2;

public final class PlayerControlView extends LinearLayout {
    /**
     * Created once per view and kept, so the same instance added on inflation is the one removed
     * on detach.
     */
    public final PlayerListener playerListener;
    /**
     * Added to the exo_progress time bar on inflation and removed from it on detach; it must be
     * the same object both times.
     */
    public final DownloadItem progressListener;
    public boolean visible;
    public Player playerManager;
    public StyledPlayerView playerView;
    /**
     * Stays null until onFinishInflate; detach checks it before unregistering it from the player.
     */
    public PlayerViewHolder progressUi;

    public static final int UNSET_VALUE = 0;

    public PlayerControlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        d_2.n(context, "context");
        d_2.n(attributeSet, "attrs");
        this.playerListener = new PlayerListener(this);
        this.progressListener = new DownloadItem(this);
    }

    /**
     * Progress text is rewritten on every call. Duration is written only while tvDuration still
     * shows 00:00 and j11 is positive. So j11 of 0 leaves the placeholder, and a later positive
     * j11 replaces it; after that, duration is left alone unless it reads 00:00 again.
     */
    public static final void updateTimeTexts(PlayerControlView controlView, long j10, long j11) {
        StyledPlayerView styledPlayerView0 = controlView.playerView;
        if(styledPlayerView0 == null) {
            d_2.Z("playerView");
            throw null;
        }
        TextView textView0 = (TextView)styledPlayerView0.findViewById(R.id.tvProgress);
        if(textView0 != null) {
            textView0.setText(d_2.z(j10));
        }
        StyledPlayerView styledPlayerView1 = controlView.playerView;
        if(styledPlayerView1 == null) {
            d_2.Z("playerView");
            throw null;
        }
        TextView textView1 = (TextView)styledPlayerView1.findViewById(R.id.tvDuration);
        // A missing tvDuration compares null to 00:00, which gives false, so the setText below
        // never runs on a null view.
        boolean z = d_2.d((textView1 == null ? null : textView1.getText()), "00:00");
        if(z && j11 > 0L) {
            textView1.setText(d_2.z(j11));
        }
    }

    public final void makeParentVisible() {
        ViewParent viewParent0 = this.getParent();
        View view0 = viewParent0 instanceof View ? ((View)viewParent0) : null;
        // 0 is View.VISIBLE. A parent that is not a View, or is already visible, is left
        // unchanged.
        boolean z = view0 == null ? false : view0.getVisibility() != 0;
        if(z) {
            view0.setVisibility(0);
        }
    }

    @Override  // android.view.View
    public final void onDetachedFromWindow() {
        StyledPlayerView styledPlayerView0 = this.playerView;
        if(styledPlayerView0 == null) {
            d_2.Z("playerView");
            throw null;
        }
        // The time bar may be absent here, so it is null-checked before the listener is removed.
        DefaultTimeBar defaultTimeBar0 = (DefaultTimeBar)styledPlayerView0.findViewById(R.id.exo_progress);
        if(defaultTimeBar0 != null) {
            defaultTimeBar0.removeListener(this.progressListener);
        }
        Player playerManager = this.playerManager;
        if(playerManager == null) {
            d_2.Z("playerManager");
            throw null;
        }
        PlayerImpl controller = (PlayerImpl)playerManager;
        // Removes by equals, then calls onListenersChanged so the player is told its listener list
        // changed.
        controller.listeners.removeIf(listener -> listener.equals(this.playerListener));
        controller.onListenersChanged();
        PlayerViewHolder playerViewHolder0 = this.progressUi;
        if(playerViewHolder0 != null) {
            Player playerManager1 = this.playerManager;
            if(playerManager1 == null) {
                d_2.Z("playerManager");
                throw null;
            }
            ((PlayerImpl)playerManager1).removePlayerViewSwitcher(playerViewHolder0);
        }
        super.onDetachedFromWindow();
    }

    @Override  // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Layout previews skip all setup, leaving playerView, playerManager and progressUi unset.
        if(this.isInEditMode()) {
            return;
        }
        View view0 = this.findViewById(R.id.playerView);
        d_2.m(view0, "findViewById(...)");
        StyledPlayerView styledPlayerView0 = (StyledPlayerView)view0;
        this.playerView = styledPlayerView0;
        // With hide-on-touch off, tapping the video does not hide the controller.
        styledPlayerView0.setControllerHideOnTouch(false);
        StyledPlayerView styledPlayerView1 = this.playerView;
        if(styledPlayerView1 == null) {
            d_2.Z("playerView");
            throw null;
        }
        TextView textView0 = (TextView)styledPlayerView1.findViewById(R.id.tvTitle);
        textView0.setSelected(true);
        textView0.setEnabled(true);
        StyledPlayerView styledPlayerView2 = this.playerView;
        if(styledPlayerView2 == null) {
            d_2.Z("playerView");
            throw null;
        }
        // 1 is StyledPlayerView.SHOW_BUFFERING_WHEN_PLAYING, so the buffering indicator appears
        // only while playback is requested.
        styledPlayerView2.setShowBuffering(1);
        StyledPlayerView styledPlayerView3 = this.playerView;
        if(styledPlayerView3 == null) {
            d_2.Z("playerView");
            throw null;
        }
        styledPlayerView3.showController();
        SharedLock holder0 = MediaPlayerConfig.mutex;
        // This is a static setting on MediaPlayerConfig, so it applies beyond this one view.
        MediaPlayerConfig.repeatMode = 2;
        Context context0 = this.getContext();
        d_2.m(context0, "getContext(...)");
        // The player comes from the shared holder rather than being built per view, which is why
        // detach unregisters instead of releasing it.
        this.playerManager = (Player)holder0.getInstance(context0);
        Player playerManager = this.playerManager;
        if(playerManager == null) {
            d_2.Z("playerManager");
            throw null;
        }
        PlayerListener playerListener0 = this.playerListener;
        ((PlayerImpl)playerManager).addListener(playerListener0);
        StyledPlayerView styledPlayerView4 = this.playerView;
        if(styledPlayerView4 == null) {
            d_2.Z("playerView");
            throw null;
        }
        PlayerViewHolder playerViewHolder0 = new PlayerViewHolder(styledPlayerView4);
        this.progressUi = playerViewHolder0;
        Player playerManager1 = this.playerManager;
        if(playerManager1 == null) {
            d_2.Z("playerManager");
            throw null;
        }
        ((PlayerImpl)playerManager1).addPlayerViewSwitcher(playerViewHolder0);
        StyledPlayerView styledPlayerView5 = this.playerView;
        if(styledPlayerView5 == null) {
            d_2.Z("playerView");
            throw null;
        }
        DefaultTimeBar defaultTimeBar0 = (DefaultTimeBar)styledPlayerView5.findViewById(R.id.exo_progress);
        DownloadItem downloadItem0 = this.progressListener;
        // Unlike the detach path, this assumes exo_progress exists in the inflated layout.
        defaultTimeBar0.addListener(downloadItem0);
        StyledPlayerView styledPlayerView6 = this.playerView;
        if(styledPlayerView6 != null) {
            ((ImageButton)styledPlayerView6.findViewById(R.id.ibStop)).setOnClickListener(new c_2(this, 6));
            return;
        }
        d_2.Z("playerView");
        throw null;
    }
}
