package lists;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small list helpers, and the app's handler for errors RxJava cannot deliver: {@link #factory}
 * (set once at start-up) receives every such error; while it is null RxJava's own handling
 * applies.
 */
public final class ListFactory {
    /** Receives the errors RxJava cannot deliver to a subscriber. */
    public static volatile Consumer<? super Throwable> factory;

    static {
        RxJavaPlugins.setErrorHandler(error -> {
            Consumer<? super Throwable> handler = factory;
            if (handler != null) {
                handler.accept(error);
            } else {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        });
    }

    private ListFactory() {
    }

    /** A read-only list of the given items. */
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items.clone()));
    }
}
