package engine;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Error} (Fetch2 is not served) under the name the
 * app's callbacks cast to: every downloader error is one.
 */
public interface EngineError {
    Throwable getThrowable();
}
