package crash;

import com.code.data.datastore.MultiLogger;

/**
 * The app's default uncaught-exception handler: logs the failure, then hands it to the handler
 * that was the default before (kind 1, the only kind the app installs), so the process still ends
 * the usual way.
 */
public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;
    public final int kind;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler previous, int kind) {
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        MultiLogger.logError(thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
