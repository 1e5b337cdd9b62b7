package hashing;

/**
 * One step of a data-class hash code.
 */
public final class HashCodes {

    private HashCodes() {
    }

    /** Adds the value's hash (0 for null) to the running hash, then multiplies by the factor. */
    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
