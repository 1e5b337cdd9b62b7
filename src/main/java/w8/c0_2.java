package w8;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * (In the player UI library this is the control view; {@link #o} updates its progress.)
 */
public abstract class c0_2 {
    /** The playback speeds offered. */
    public static final float[] y0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    public abstract void o();
}
