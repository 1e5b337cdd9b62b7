package com.google.android.gms.common.util;

/**
 * Stand-in for Google Play services' BiConsumer (play-services-basement, not on the app's class
 * path): a two-argument callback, used by the remote config stand-in for its config listeners.
 * java.util.function.BiConsumer is not available below API 24, so this keeps its own interface.
 */
public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
