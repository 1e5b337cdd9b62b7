package na;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * (In the Material library this is the side sheet's state-settling tracker: {@link #e} the
 * behaviour, {@link #b} the target state, {@link #c} whether a settle step is posted.)
 */
public abstract class e_2 {
    public int b;
    public boolean c;
    public final Object e;

    protected e_2(Object behavior) {
        this.e = behavior;
    }

    /** Keeps settling towards the given state. */
    public abstract void a(int state);
}
