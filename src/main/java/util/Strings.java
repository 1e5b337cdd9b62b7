package util;

/** String joining as the decompiled string templates call it. */
public final class Strings {

    private Strings() {
    }

    /** The parts' string values joined in order, with "null" for a null part. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
