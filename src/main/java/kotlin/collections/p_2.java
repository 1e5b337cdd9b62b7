package kotlin.collections;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The Kotlin standard library's shared empty list (kotlin.collections.EmptyList, what emptyList()
 * and listOf() return) under the name the decompiled files use. b is the single instance; it is
 * read-only, and getting any index throws IndexOutOfBoundsException.
 */
public final class p_2 extends AbstractList implements RandomAccess, Serializable {
    public static final p_2 b = new p_2();

    private p_2() {
    }

    @Override
    public Object get(int index) {
        return CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }

    private Object readResolve() {
        return b;
    }
}
