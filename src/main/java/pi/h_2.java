package pi;

import kotlin.Pair;

/**
 * Kotlin's Pair under the short name the player's notification artwork cache uses: c() is the
 * first value, d() the second.
 */
public final class h_2 {
    public final Pair<Object, Object> pair;

    public h_2(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }

    /** getFirst. */
    public Object c() {
        return pair.getFirst();
    }

    /** getSecond. */
    public Object d() {
        return pair.getSecond();
    }
}
