package providers;

import inject.LazyProvider;

/**
 * A provider whose delegate is bound after it was handed out, to break a dependency cycle
 * (dagger.internal.DelegateFactory) under the name the files use.
 */
public final class DelegateProvider<T> implements LazyProvider<T> {
    public LazyProvider<T> delegate;

    @Override
    public T get() {
        LazyProvider<T> bound = delegate;
        if (bound == null) {
            throw new IllegalStateException();
        }
        return bound.get();
    }
}
