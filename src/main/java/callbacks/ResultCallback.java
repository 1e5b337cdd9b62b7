package callbacks;

import com.tonyodev.fetch2core.Func;

/**
 * A downloader callback written as {@code accept}: the downloader calls {@code call}, which hands
 * the result (a request, a download or an error) to {@code accept}.
 */
public interface ResultCallback extends Func<Object> {

    void accept(Object result);

    @Override
    default void call(Object result) {
        accept(result);
    }
}
