package y6;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 */
public abstract class d_2 {
    /** One-shot listeners still waiting; each removes itself once it has run. */
    public final Set<Object> n = new CopyOnWriteArraySet<>();

    /** Delivers a result (null: none). */
    public abstract void b(Object result);
}
