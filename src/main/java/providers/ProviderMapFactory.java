package providers;

import inject.LazyProvider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Provides a read-only map of keys to providers (dagger.internal.MapProviderFactory) under the name
 * the files use.
 */
public final class ProviderMapFactory implements LazyProvider<Map<Object, Provider<?>>> {
    private final Map<Object, Provider<?>> map;

    public ProviderMapFactory(LinkedHashMap<Object, Provider<?>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<Object, Provider<?>> get() {
        return map;
    }
}
