package providers;

import inject.LazyProvider;

/** A provider of one given instance (dagger.internal.InstanceFactory) under the name the files use. */
public final class InstanceProvider<T> implements LazyProvider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
