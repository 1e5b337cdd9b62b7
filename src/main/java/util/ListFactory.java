package util;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small list and main-thread helpers.
 */
public final class ListFactory {

    private ListFactory() {
    }

    /** A fixed-size list backed by the given array. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return Arrays.asList(elements);
    }

    /** Runs action on the main thread after delayMillis. */
    public static void runDelayed(long delayMillis, Function0<Unit> action) {
        new Handler(Looper.getMainLooper()).postDelayed(action::invoke, delayMillis);
    }
}
