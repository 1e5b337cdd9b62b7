package o0;

/**
 * Stand-in for an internal class of a library bundled with the app (not identified), under the
 * short name the merged runnable com.applovin.mediation.nativeAds.adPlacer.a_2 casts to; it holds
 * only the members that runnable touches.
 * A step of kind {@link #b} on the target {@link #c}. The library's steps are not carried over
 * (no app code posts one), so running it fails plainly.
 */
public final class c_2 implements Runnable {
    public final Object c;
    public final int b;

    public c_2(Object target, int kind) {
        this.c = target;
        this.b = kind;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("library step " + b + " is not carried over");
    }
}
