package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * A player that hands every call on to the player it wraps (ExoPlayer's ForwardingPlayer), with
 * the short names the app calls (BasePlayer's conveniences). The real-named calls that change
 * playback (play, pause, setPlayWhenReady, seekTo, seekToPrevious, seekToNext, setVolume) go
 * through the short-named ones, so a subclass that overrides r, f, p, L or o also sees the calls
 * that library views and notifications make.
 */
public class f_2 extends ForwardingPlayer implements k2_2 {
    /** The wrapped player. */
    public final Player b;

    public f_2(Player player) {
        super(player);
        this.b = player;
    }

    /** isCommandAvailable. */
    public boolean X(int command) {
        return super.isCommandAvailable(command);
    }

    /** getCurrentMediaItemIndex. */
    public int S() {
        return super.getCurrentMediaItemIndex();
    }

    /** getNextMediaItemIndex; C.INDEX_UNSET (-1) when there is none. */
    public int T() {
        return super.getNextMediaItemIndex();
    }

    /** getPreviousMediaItemIndex; C.INDEX_UNSET (-1) when there is none. */
    public int U() {
        return super.getPreviousMediaItemIndex();
    }

    /** getTrackSelectionParameters. */
    public TrackSelectionParameters J() {
        return super.getTrackSelectionParameters();
    }

    /** setTrackSelectionParameters. */
    public void H(TrackSelectionParameters parameters) {
        super.setTrackSelectionParameters(parameters);
    }

    /** isPlaying. */
    public boolean b0() {
        return super.isPlaying();
    }

    /** setVolume. */
    public void o(float volume) {
        super.setVolume(volume);
    }

    /** setPlayWhenReady. */
    public void r(boolean playWhenReady) {
        super.setPlayWhenReady(playWhenReady);
    }

    /** seekTo(mediaItemIndex, positionMs). */
    public void f(int mediaItemIndex, long positionMs) {
        super.seekTo(mediaItemIndex, positionMs);
    }

    /** seekToPrevious. */
    public void p() {
        super.seekToPrevious();
    }

    /** seekToNext. */
    public void L() {
        super.seekToNext();
    }

    @Override
    public void play() {
        r(true);
    }

    @Override
    public void pause() {
        r(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        r(playWhenReady);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        f(mediaItemIndex, positionMs);
    }

    @Override
    public void seekToPrevious() {
        p();
    }

    @Override
    public void seekToNext() {
        L();
    }

    @Override
    public void setVolume(float volume) {
        o(volume);
    }
}
