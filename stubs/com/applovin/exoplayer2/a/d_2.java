package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configs.ConfigContainer;
import configstore.FetchHandler;

import java.util.Map;

/**
 * Stand-in for the continuation Firebase Remote Config's ConfigFetchHandler runs once the fetched
 * cache has loaded (firebase-config, not on the app's class path), under the name the app's code
 * uses: fetches unless the cached fetch is still fresh.
 */
public final class d_2 implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final FetchHandler handler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public d_2(FetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedTask) {
        return handler.fetchIfCacheExpired(cachedTask, minimumFetchIntervalInSeconds, headers);
    }
}
