package social;

/**
 * A holder of per-service handlers of type T that keeps their running work until it is released
 * (AutoDownloadService releases its social interactor when it is destroyed).
 */
public interface LazyProvider<T> {

    void releaseResources();
}
