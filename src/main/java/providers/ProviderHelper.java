package providers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import inject.LazyProvider;
import inject.Provider;

/**
 * The generated components' scoping helpers (dagger.internal.DoubleCheck) under the name the
 * files use. doubleCheck makes a provider scoped: its product is built on the first get() and
 * the same instance is returned afterwards. lazy hands out that same once-only value as a
 * Provider for a member injection, so nothing is built until the injected class asks for it.
 * Both hand on to the library's DoubleCheck.
 */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    /** DoubleCheck.provider: a provider that is already scoped is returned as is. */
    public static <T> LazyProvider<T> doubleCheck(LazyProvider<T> provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider<T>(provider);
    }

    /** DoubleCheck.lazy: a scoped provider already holds its value once, so it serves as is. */
    public static <T> Provider<T> lazy(LazyProvider<T> provider) {
        if (provider instanceof ScopedProvider) {
            return (ScopedProvider<T>) provider;
        }
        return new ScopedProvider<T>(provider);
    }

    /** A provider and a lazy value at once, as the library's DoubleCheck is. */
    static final class ScopedProvider<T> implements LazyProvider<T>, Provider<T> {
        private final Lazy<T> value;

        ScopedProvider(LazyProvider<T> provider) {
            this.value = DoubleCheck.lazy(provider);
        }

        @Override
        public T get() {
            return value.get();
        }
    }
}
