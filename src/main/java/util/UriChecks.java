package util;

/**
 * URI string checks the storage resolver uses.
 */
public final class UriChecks {

    private UriChecks() {
    }

    /** Whether the value is a content or file URI rather than a plain path. */
    public static boolean isUriString(String value) {
        return value != null && (value.startsWith("content://") || value.startsWith("file://"));
    }
}
