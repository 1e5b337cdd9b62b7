package kotlin.text;

import java.util.List;

/**
 * The Kotlin standard library's string functions (kotlin.text.StringsKt) under the short names the
 * decompiled files call. Calls that left parameters at their defaults pass a mask, as the
 * compiler's $default bridges do: bit 1 for the second parameter after the receiver, bit 2 for the
 * third. Every member hands on to the library.
 */
public final class q_2 {
    private q_2() {
    }

    /** contains(other, ignoreCase) */
    public static boolean K(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** endsWith(suffix) */
    public static boolean L(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    /** equals(other, ignoreCase), null-safe */
    public static boolean M(String text, String other, boolean ignoreCase) {
        return StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank() */
    public static boolean T(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** lastIndexOf(char, startIndex = lastIndex, ignoreCase = false) */
    public static int U(CharSequence text, char c, int startIndex, int defaults) {
        int from = (defaults & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex;
        return StringsKt.lastIndexOf(text, c, from, false);
    }

    /** replace(oldValue, newValue) */
    public static String e0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** split(vararg delimiters, ignoreCase = false, limit = 0) */
    public static List<String> i0(CharSequence text, String[] delimiters, boolean ignoreCase, int defaults) {
        return StringsKt.split(text, delimiters, (defaults & 2) == 0 && ignoreCase, 0);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean k0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue) */
    public static String o0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBefore(delimiter, missingDelimiterValue) */
    public static String p0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }

    /** trim() */
    public static CharSequence q0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
