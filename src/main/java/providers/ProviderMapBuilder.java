package providers;

import java.util.LinkedHashMap;

import javax.inject.Provider;

/**
 * Collects key-to-provider entries in insertion order (the builder of dagger.internal.MapProviderFactory)
 * under the name the files use.
 */
public final class ProviderMapBuilder {
    public final LinkedHashMap<Object, Provider<?>> map = new LinkedHashMap<>();

    public ProviderMapBuilder put(Object key, Provider<?> provider) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        map.put(key, provider);
        return this;
    }
}
