/*
 * Creates TwitchDataSource instances. It keeps seven untyped providers and, on each get, pulls one
 * value from each provider, casts it to the matching constructor parameter type and builds a new
 * TwitchDataSource.
 */
package com.code.data.datastore;

import android.content.Context;

import com.code.data.utils.DataUtils;

import executor.PostExecutionThread;
import flavor.AppFlavor;
import app.mapping.MediaFileMapper;
import twitch.TwitchApiService;
import twitch.TwitchAuthClient;

public final class TwitchDataSourceFactory implements inject.Factory {
    /**
     * These are raw providers, so types are checked only by the casts in get. A provider that
     * returns the wrong type fails there with a ClassCastException.
     */
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider postExecutionThreadProvider;
    private final javax.inject.Provider dataUtilsProvider;

    private final javax.inject.Provider webViewResultMapperProvider;
    private final javax.inject.Provider twitchOauthServiceProvider;
    private final javax.inject.Provider twitchApiServiceProvider;
    private final javax.inject.Provider flavorProvider;

    /**
     * Parameters are matched by position to the fields. Swapping two providers would still compile
     * but would fail at a cast in get.
     */
    public TwitchDataSourceFactory(javax.inject.Provider contextProvider, javax.inject.Provider postExecutionThreadProvider, javax.inject.Provider dataUtilsProvider, javax.inject.Provider webViewResultMapperProvider, javax.inject.Provider twitchOauthServiceProvider, javax.inject.Provider twitchApiServiceProvider, javax.inject.Provider flavorProvider) {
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
        // Nothing is cached: each call creates a fresh instance and calls every provider once, in
        // the constructor's parameter order.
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
