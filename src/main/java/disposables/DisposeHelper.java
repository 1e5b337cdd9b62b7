package disposables;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Ends a subscription: hands on to the subscription's own dispose, which is safe to call twice.
 */
public final class DisposeHelper {
    private DisposeHelper() {
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
