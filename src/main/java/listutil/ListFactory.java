package listutil;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers of the download list: a list of an array's elements, and a block run once on the
 * main thread after a delay.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return util.ListFactory.listOf(elements);
    }

    public static void postDelayed(long delayMillis, Function0<Unit> block) {
        util.ListFactory.runDelayed(delayMillis, block);
    }
}
