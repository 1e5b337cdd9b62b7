package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The Kotlin standard library's collection functions (kotlin.collections.CollectionsKt) under the
 * short names the decompiled files call. Every member hands on to the library.
 */
public final class n_2 {
    private n_2() {
    }

    /** firstOrNull() */
    public static Object Z(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(index) */
    public static Object a0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** indexOf(element) */
    public static int b0(List list, Object element) {
        return CollectionsKt.indexOf(list, element);
    }

    /**
     * joinToString(separator, prefix, postfix, limit = -1, truncated = "...", transform). The mask
     * marks defaulted parameters: 1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated,
     * 32 transform.
     */
    public static String e0(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }

    /** sortedWith(comparator) */
    public static List i0(Comparator comparator, Iterable iterable) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toList() */
    public static List m0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(), which copies into an ArrayList */
    public static ArrayList n0(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }
}
