/*
 * Forwards calls to the wrapped player; while fadeEnabled is true, several of them go through the
 * owner's volume animation over fadeDurationMs. Calls that silence playback first tell every owner
 * listener the state is PAUSED, then start a fade to 0 with two action objects. Starting playback
 * instead sets volume to 0, starts the wrapped player and fades up to 1. The static helpers let
 * other classes run the base or wrapped behaviour without another fade. The owner's blocked flag
 * is set when a pause is requested and cleared when playback is resumed.
 */
package com.code.app.mediaplayer;

import com.code.app.downloader.hls.DownloadActions;
import com.google.android.exoplayer2.Timeline;


public final class FadingPlayerForwarder extends com.google.android.exoplayer2.f_2 {

    /**
     * The same player passed to the base constructor, kept here under its own type.
     */
    public final com.google.android.exoplayer2.k2_2 player;
    public final PlayerImpl owner;
    /**
     * Length of every fade started in this class.
     */
    public final long fadeDurationMs = 600L;
    /**
     * When false, p, stop, L and r forward without fading, and f skips the fade-out on a window
     * change.
     */
    public boolean fadeEnabled = true;

    public FadingPlayerForwarder(PlayerImpl owner, com.google.android.exoplayer2.j0_2 player) {
        super(player);

        this.owner = owner;
        this.player = player;
    }

    // Entry points for the fade callbacks to run the wrapped behaviour without fading.
    public static final void seekToItem(FadingPlayerForwarder forwarder, int index, long position) {
        forwarder.callSuperF(index, position);
    }

    public static final void resumePlayback(FadingPlayerForwarder forwarder) {
        forwarder.callSuperL();
    }

    /**
     * Calls r on the wrapped player directly, so this class's fading override is bypassed.
     */
    public static final void applyPlayWhenReady(FadingPlayerForwarder forwarder, boolean playWhenReady) {
        ((com.google.android.exoplayer2.k2_2) forwarder.b).r(playWhenReady);
    }

    /**
     * Stops the wrapped player directly rather than through the fading stop override.
     */
    public static final void releasePlayer(FadingPlayerForwarder forwarder) {
        forwarder.b.stop();
    }

    /**
     * Does nothing on an empty timeline or when d() is true. Otherwise it seeks to window U() with
     * the fixed position constant, or restarts the current window A() at 0 when U() returns -1.
     */
    public static void resetPlayer(com.google.android.exoplayer2.k2_2 player) {
        Timeline timeline = player.F();
        ya.d_2.m(timeline, "getCurrentTimeline(...)");

        if (!timeline.isEmpty() && !player.d()) {
            int currentIndex = player.A();
            int nextIndex = ((com.google.android.exoplayer2.f_2) player).U();
            if (nextIndex != -1) {
                player.f(nextIndex, -9_223_372_036_854_775_807L);
            } else {
                player.f(currentIndex, 0L);
            }
        }
    }

    @Override
    public final void p() {
        PlayerImpl owner = this.owner;

        if (fadeEnabled) {
            for (PlaybackStateListener listener : owner.listeners) {
                // Listeners hear PAUSED when the fade starts, not when it ends.
                listener.onStateChanged(PlaybackState.PAUSED);
            }
            owner.animateVolume(0.0f, true, fadeDurationMs, new ReleaseAndResumeAction(this, owner), new ReleaseAndResumeAction2(this, owner));
        } else {
            // Without fading, p does not reach the base p; it calls resetPlayer on the wrapped
            // player.
            resetPlayer(this.player);
        }
    }

    @Override
    public final void stop() {
        PlayerImpl owner = this.owner;

        if (fadeEnabled) {
            for (PlaybackStateListener listener : owner.listeners) {
                listener.onStateChanged(PlaybackState.PAUSED);
            }

            owner.animateVolume(0.0f, true, fadeDurationMs, new PlayerResetAction(this, owner), new PlayerReleaseAction(this, owner));
        } else {
            this.b.stop();
        }
    }

    @Override
    public final void L() {
        PlayerImpl owner = this.owner;

        if (fadeEnabled) {
            for (PlaybackStateListener listener : owner.listeners) {
                listener.onStateChanged(PlaybackState.PAUSED);
            }

            owner.animateVolume(0.0f, true, fadeDurationMs, new ResumePlaybackAction(this, owner), new ResumePlaybackAction2(this, owner));
        } else {
            super.L();
        }
    }

    @Override
    public final void r(final boolean playWhenReady) {
        PlayerImpl owner = this.owner;

        if (fadeEnabled) {
            if (playWhenReady) {
                owner.blocked = false;
                // o(0.0f) runs before the wrapped player starts, so the fade up to 1 begins from
                // that level.
                o(0.0f);
                ((com.google.android.exoplayer2.k2_2) this.b).r(playWhenReady);
                owner.animateVolume(1.0f, true, fadeDurationMs, new VolumeResetAction2(this), new VolumeResetAction3(this));
            } else {
                // blocked is set at once, and r on the wrapped player is not called in this
                // branch.
                owner.blocked = true;
                for (PlaybackStateListener listener : owner.listeners) {
                    listener.onStateChanged(PlaybackState.PAUSED);
                }

                owner.animateVolume(0.0f, true, fadeDurationMs, new PlayWhenReadyAction(owner, this, playWhenReady), new PlayWhenReadyAction2(owner, this, playWhenReady));
            }
        } else {
            ((com.google.android.exoplayer2.k2_2) this.b).r(playWhenReady);
        }
    }

    @Override
    public final void f(final int index, long position) {
        PlayerImpl owner = this.owner;

        // Only a change of window fades out; with fading on, super.f is not called here. A seek
        // within the current window starts a fade up to 1 whatever fadeEnabled is, then seeks at
        // once. For example, at window 2, f(2, 5000) seeks straight away, while f(3, 0) fades out
        // first.
        if (player.A() != index) {
            if (fadeEnabled) {
                owner.animateVolume(0.0f, true, fadeDurationMs, new SeekAndPlayAction(this, index, position, owner), new SeekAndPlayWhenReadyAction(this, index, position, owner));
                return;
            }
        } else {
            owner.animateVolume(1.0f, true, fadeDurationMs, new VolumeResetAction(this), DownloadActions.actionTwo);
        }
        super.f(index, position);
    }

    /**
     * Lets the static helpers reach the base implementation; a plain call from outside would land
     * in the fading override.
     */
    private void callSuperF(int index, long position) {
        super.f(index, position);
    }

    private void callSuperL() {
        super.L();
    }
}
