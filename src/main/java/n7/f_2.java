package n7;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * A countdown: {@link #j} steps are left; at zero it completes ({@link #a}), below zero it fails
 * ({@link #f}); {@link #k} marks it finished. {@link #b} is the lock.
 */
public abstract class f_2 {
    public final Object b = new Object();
    public boolean k;
    public long j;

    public abstract void a();

    public abstract void f(Throwable error);
}
