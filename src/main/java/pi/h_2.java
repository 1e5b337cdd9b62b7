package pi;

import kotlin.Pair;

/**
 * Kotlin's Pair under the short name the player's notification artwork cache uses: d() is the
 * second value.
 */
public final class h_2 {
    public final Pair<Object, Object> pair;

    public h_2(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }

    /** getSecond. */
    public Object d() {
        return pair.getSecond();
    }
}
