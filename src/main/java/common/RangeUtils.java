package common;

import app.mapping.MediaFileMapper;

import flavor.AppFlavor;

import factory.Factory;

/**
 * Checks the generated dependency graph makes while it builds its maps (as Guava's
 * CollectPreconditions does), and the providers of the graph's stateless helpers.
 */
public final class RangeUtils {
    /** Provides the media file mapper (a single object). */
    public static final Factory<MediaFileMapper> JSON_FACTORY = () -> MediaFileMapper.INSTANCE;

    /** Provides the app's build flavor (a new object each time; the graph scopes it). */
    public static final Factory<AppFlavor> SESSION_SOURCE_FACTORY = AppFlavor::new;

    private RangeUtils() {
    }

    /** Throws when a map entry has a null key or value. */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Throws when value is negative; returns it otherwise. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
