package remoteconfig;

import android.content.Context;

import androidx.emoji2.text.x_2;

import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configs.ConfigContainer;
import configstore.ConfigCache;
import configstore.FetchHandler;
import configstore.FetchMetadata;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig with the parts the app's startup code
 * reaches (firebase-config, not on the app's class path). The default values and the activated
 * values are the caches {@link FirebaseRemoteConfig#getHandler} reads. There is no server: a fetch
 * takes the current defaults as the fetched config (see {@link FetchHandler}), and
 * {@link #activate} makes the fetched config the activated one.
 */
public class RemoteConfig extends FirebaseRemoteConfig {
    public final Context context;
    /** Runs settings changes and activation, one at a time. */
    public final Executor executor;
    public final ConfigCache defaultsCache;
    public final ConfigCache activatedCache;
    public final FetchHandler fetchHandler;
    /** Holds the config update listeners; there is no realtime stream to start. */
    public final c6_2 realtimeHandler = new c6_2();

    public RemoteConfig(Context context) {
        super(context);
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.defaultsCache = new ConfigCache(getHandler.defaultConfigsCache);
        this.activatedCache = new ConfigCache(getHandler.activatedConfigsCache);
        FetchMetadata metadata = new FetchMetadata(
                context.getSharedPreferences("frc_default_settings", Context.MODE_PRIVATE));
        this.fetchHandler = new FetchHandler(metadata, new ConfigCache(), defaultsCache, executor);
    }

    /** Keeps the settings: the minimum fetch interval is what later fetches read. */
    public void setConfigSettings(x_2 settings) {
        fetchHandler.metadata.setConfigSettings(settings);
    }

    /**
     * Makes the fetched config the activated one. Answers false when nothing was fetched or the
     * fetched config is the one already activated.
     */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.fetchedCache.get();
        if (fetched == null || fetched == activatedCache.get()) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
