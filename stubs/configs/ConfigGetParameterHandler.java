package configs;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for Firebase Remote Config's ConfigGetParameterHandler (firebase-config, not on the
 * app's class path): reads values from the activated and the default config caches, and holds the
 * listeners told when an activated value is read. Each cache holds the container last put in it,
 * or null while it is empty.
 */
public class ConfigGetParameterHandler {
    /** Values activated from a fetch; empty until the remote config is activated. */
    public final AtomicReference<ConfigContainer> activatedConfigsCache;
    /** The app's default values. */
    public final AtomicReference<ConfigContainer> defaultConfigsCache;
    /** Listeners told (key, activated container) when an activated value is read. */
    public final HashSet<BiConsumer> listeners = new HashSet<>();
    /** Runs the listeners, off the reading thread. */
    public final Executor executor;

    public ConfigGetParameterHandler(AtomicReference<ConfigContainer> activatedConfigsCache,
            AtomicReference<ConfigContainer> defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config-listeners");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** The container held by the cache, or null when the cache is empty. */
    public static ConfigContainer getConfigsFromCache(AtomicReference<ConfigContainer> cache) {
        return cache.get();
    }
}
