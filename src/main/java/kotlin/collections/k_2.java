package kotlin.collections;

/**
 * The Kotlin standard library's collection sizing helper (kotlin.collections.CollectionsKt) under
 * the short name the decompiled files call.
 */
public final class k_2 {
    private k_2() {
    }

    /** collectionSizeOrDefault(10): the size of a Collection, else 10. */
    public static int Q(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
