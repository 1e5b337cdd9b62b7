package dependencies;

import factory.Factory;

/**
 * An unscoped provider that builds its product on each get() (dagger.internal.Factory) under the
 * name the files use; the same contract as factory.Factory.
 */
public interface Provider<T> extends Factory<T> {
}
