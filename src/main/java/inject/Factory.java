package inject;

/**
 * A generated provider of one binding (dagger.internal.Factory) under the name the files use:
 * get() builds or fetches the instance.
 */
public interface Factory<T> extends dagger.internal.Factory<T>, LazyProvider<T> {
}
