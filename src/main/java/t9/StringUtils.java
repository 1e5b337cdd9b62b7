package t9;

/** String helpers used by the app's files. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
