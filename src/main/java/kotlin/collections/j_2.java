package kotlin.collections;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Kotlin standard library functions merged into one class under the short names the decompiled
 * files call: an array function (kotlin.collections.ArraysKt) and two file-name functions
 * (kotlin.io.FilesKt). Every member hands on to the library.
 */
public final class j_2 {
    private j_2() {
    }

    /** Array firstOrNull() */
    public static Object j0(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }

    /** File.extension: the text after the last dot of the name, or "" */
    public static String k0(File file) {
        return FilesKt.getExtension(file);
    }

    /** File.nameWithoutExtension */
    public static String l0(File file) {
        return FilesKt.getNameWithoutExtension(file);
    }
}
