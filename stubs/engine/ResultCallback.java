package engine;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for Fetch2's {@code Func} (Fetch2 is not served) under the name the app's list callback
 * implements: the downloader calls {@code call}, which hands the result to {@code accept}.
 */
public interface ResultCallback extends Func<Object> {

    void accept(Object result);

    @Override
    default void call(Object result) {
        accept(result);
    }
}
