/*
 * Builds a RewardManager from five lazily supplied dependencies, acting as an injection factory.
 */
package com.code.app.view.main.reward;

import android.content.Context;

import com.quatera.lib.AdProviderRegistry;
import com.code.app.data.ServiceFactory;
import com.code.domain.logic.model.AppAssets;

import app.downloadlist.FragmentNavigator;
import factory.Factory;
import inject.LazyProvider;

public final class RewardManagerProvider implements Factory {
    public final LazyProvider contextProvider;
    public final LazyProvider adManagerProvider;
    public final LazyProvider gsonProvider;
    public final LazyProvider navigatorProvider;
    public final LazyProvider assetsProvider;

    /**
     * The navigator dependency arrives as a ServiceFactory but is kept as a LazyProvider, like the
     * other four, and is passed last to RewardManager.
     */
    public RewardManagerProvider(
            LazyProvider contextProvider,
            LazyProvider adManagerProvider,
            LazyProvider gsonProvider,
            LazyProvider assetsProvider,
            ServiceFactory navigatorProvider
            ) {
        this.contextProvider = contextProvider;
        this.adManagerProvider = adManagerProvider;
        this.gsonProvider = gsonProvider;
        this.assetsProvider = assetsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Each call resolves every provider and constructs a new RewardManager, so nothing is cached
     * here. A provider yielding the wrong type makes its cast fail at runtime.
     */
    @Override
    public final Object get() {
        return new RewardManager(
                (Context) this.contextProvider.get(),
                (AdProviderRegistry) this.adManagerProvider.get(),
                (com.google.gson.Gson) this.gsonProvider.get(),
                (AppAssets) this.assetsProvider.get(),
                (FragmentNavigator) this.navigatorProvider.get());
    }
}
