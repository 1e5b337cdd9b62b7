package text;

/**
 * Joins message parts into one string.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /** The parts in order, with nothing between them; a null part is written as "null". */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
