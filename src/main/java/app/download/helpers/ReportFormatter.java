package app.download.helpers;

import java.util.Arrays;
import java.util.Locale;

/**
 * String building for reports and messages: joins of text and values, and locale formatting.
 */
public final class ReportFormatter {

    private ReportFormatter() {
    }

    /**
     * Formats the first {@code count} of {@code args} with {@code format} in {@code locale}.
     * {@code source} names the call for diagnostics and is not part of the result.
     */
    public static String format(Object[] args, int count, Locale locale, String format, String source) {
        return String.format(locale, format, Arrays.copyOf(args, count));
    }

    public static String format(Object value) {
        return String.valueOf(value);
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String prefix, Object first, String middle, Object second, String suffix) {
        return concatToBuilder(prefix, first, middle, second, suffix).toString();
    }

    public static StringBuilder concatToBuilder(String prefix, Object first, String middle, Object second, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /**
     * Reached only for an element of a type the collection can never hold here: always throws.
     */
    public static void requireElement(Object element) {
        throw new ClassCastException("Unexpected element: " + (element == null ? "null" : element.getClass().getName()));
    }

    /**
     * Reached only for an item of a type the collection can never hold here: always throws.
     */
    public static void checkItem(Object item) {
        requireElement(item);
    }
}
