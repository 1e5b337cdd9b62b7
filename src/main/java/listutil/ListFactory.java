package listutil;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers of the download list: a list of an array's elements, and a block run once on the
 * main thread after a delay.
 */
public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void postDelayed(long delayMillis, Function0<Unit> block) {
        new Handler(Looper.getMainLooper()).postDelayed(block::invoke, delayMillis);
    }
}
