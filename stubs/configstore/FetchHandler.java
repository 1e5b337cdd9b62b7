package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configs.ConfigContainer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config, not on the app's class
 * path). There is no server: a fetch takes the current default values as the fetched config. As in
 * the library, nothing is fetched while the last fetch is younger than the minimum fetch interval
 * and a fetched config is held.
 */
public final class FetchHandler {
    /** The library's default minimum fetch interval: 12 hours. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 43200L;

    public final FetchMetadata metadata;
    public final ConfigCache fetchedCache;
    public final ConfigCache defaultsCache;
    public final Executor executor;
    /** Headers sent with each fetch (none here; there is no server to send them to). */
    public final Map<String, String> customHeaders = new HashMap<>();

    public FetchHandler(FetchMetadata metadata, ConfigCache fetchedCache, ConfigCache defaultsCache, Executor executor) {
        this.metadata = metadata;
        this.fetchedCache = fetchedCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }

    /**
     * Fetches unless the cached fetch is still fresh. cachedTask is the load of the fetched cache;
     * the answer is the fetched config (null when the cached one was kept).
     */
    public Task<ConfigContainer> fetchIfCacheExpired(Task<ConfigContainer> cachedTask, long minimumFetchIntervalInSeconds,
            Map<String, String> headers) {
        Date now = new Date(System.currentTimeMillis());
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null) {
            long last = metadata.getLastSuccessfulFetchTime().getTime();
            if (last >= 0 && now.getTime() - last < minimumFetchIntervalInSeconds * 1000L) {
                return Tasks.forResult(null);
            }
        }
        ConfigContainer defaults = defaultsCache.get();
        JSONObject values = defaults != null ? defaults.configsJson : new JSONObject();
        ConfigSnapshot fetched;
        try {
            fetched = new ConfigSnapshot(values, now, new JSONArray(), new JSONObject(), 0L);
        } catch (org.json.JSONException e) {
            return Tasks.forException(e);
        }
        metadata.updateLastFetchAsSuccessfulAt(now);
        return fetchedCache.put(fetched).continueWith(executor, task -> task.getResult());
    }
}
