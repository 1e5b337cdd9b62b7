package com.google.android.exoplayer2;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * A video-surface listener of a player: {@link #b} is the player, whose {@code I0} sets the video
 * output (null: none).
 */
public abstract class g0_2 {
    public final Output b;

    protected g0_2(Output player) {
        this.b = player;
    }

    /** The player side: sets the video output. */
    public interface Output {
        void I0(Object videoOutput);
    }
}
