package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configs.ConfigContainer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config, not on the app's class
 * path): holds one config container in memory (no file behind it).
 */
public final class ConfigCache {
    private final AtomicReference<ConfigContainer> holder;

    public ConfigCache() {
        this(new AtomicReference<>());
    }

    /** A cache over the given holder, so other readers of it see what is put here. */
    public ConfigCache(AtomicReference<ConfigContainer> holder) {
        this.holder = holder;
    }

    /** Stores the container; the task answers it once stored. */
    public <T extends ConfigContainer> Task<T> put(T container) {
        holder.set(container);
        return Tasks.forResult(container);
    }

    /** The stored container, or null while empty. */
    public Task<ConfigContainer> load() {
        return Tasks.forResult(holder.get());
    }

    public ConfigContainer get() {
        return holder.get();
    }
}
