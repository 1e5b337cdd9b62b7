package com.code.data.datastore;

import android.content.Context;

import com.code.data.utils.DataUtils;

import executor.PostExecutionThread;
import flavor.AppFlavor;
import app.mapping.MediaFileMapper;
import twitch.TwitchApiService;
import twitch.TwitchAuthClient;

/**
 * Builds a new TwitchDataSource on every get(). Nothing is cached here, so each result has its own
 * null twitchToken.
 */
public final class TwitchDataSourceFactory implements bi.c_2 {
    private final oi.a_2 contextProvider;
    private final oi.a_2 postExecutionThreadProvider;
    private final oi.a_2 dataUtilsProvider;

    private final oi.a_2 webViewResultMapperProvider;
    private final oi.a_2 twitchOauthServiceProvider;
    private final oi.a_2 twitchApiServiceProvider;
    private final oi.a_2 flavorProvider;

    /**
     * Provider order matches the TwitchDataSource constructor; a swapped pair compiles fine but
     * fails at the casts in get().
     */
    public TwitchDataSourceFactory(oi.a_2 contextProvider, oi.a_2 postExecutionThreadProvider, oi.a_2 dataUtilsProvider, oi.a_2 webViewResultMapperProvider, oi.a_2 twitchOauthServiceProvider, oi.a_2 twitchApiServiceProvider, oi.a_2 flavorProvider) {
        this.contextProvider = contextProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.dataUtilsProvider = dataUtilsProvider;
        this.webViewResultMapperProvider = webViewResultMapperProvider;
        this.twitchOauthServiceProvider = twitchOauthServiceProvider;
        this.twitchApiServiceProvider = twitchApiServiceProvider;
        this.flavorProvider = flavorProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried only now, not in the constructor. A provider of the wrong type
        // throws ClassCastException here.
        return new TwitchDataSource(
                (Context) this.contextProvider.get(),
                (PostExecutionThread) this.postExecutionThreadProvider.get(),
                (DataUtils) this.dataUtilsProvider.get(),
                (MediaFileMapper) this.webViewResultMapperProvider.get(),
                (TwitchAuthClient) this.twitchOauthServiceProvider.get(),
                (TwitchApiService) this.twitchApiServiceProvider.get(),
                (AppFlavor) this.flavorProvider.get());
    }
}
