package callbacks;

import com.code.data.datastore.MultiLogger;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The app's handler for errors RxJava cannot deliver (a stream already disposed, for instance):
 * they are logged and otherwise dropped, so such a late error does not end the process.
 */
public final class ListFactoryProvider implements Consumer<Throwable> {
    public static final ListFactoryProvider INSTANCE = new ListFactoryProvider();

    private ListFactoryProvider() {
    }

    @Override
    public void accept(Throwable error) {
        MultiLogger.logError(error);
    }
}
