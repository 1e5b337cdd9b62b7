package y6;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * A one-shot listener: it hands {@link #b} to {@link #c} once, then leaves its owner's set.
 */
public class g_2 {
    public final Object b;
    public final m_2 c;
    public boolean d;
    public final d_2 e;

    public g_2(d_2 owner, m_2 listener, Object value) {
        this.e = owner;
        this.c = listener;
        this.b = value;
        owner.n.add(this);
    }
}
