package util;

import java.util.Collections;
import java.util.List;

/**
 * List helpers the download manager calls.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** A list holding just the one element. */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
