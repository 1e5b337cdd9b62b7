package factory;

import inject.LazyProvider;

/**
 * An unscoped provider that builds its product on each get() (dagger.internal.Factory) under the
 * name the files use.
 */
public interface Factory<T> extends LazyProvider<T> {
}
