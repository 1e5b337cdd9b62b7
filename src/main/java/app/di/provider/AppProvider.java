/*
 * Acts as a factory whose integer id, fixed at construction, decides what get() yields. Every
 * branch first pulls one value from the lazy source and then null-checks the module by calling
 * getClass on it. Ids 0 and 2 hand the pulled config or policy back unchanged. The other ids wrap
 * the pulled AdSettings in a new AdManager, AdTracker, AdLoader or AdActionGate, and ids 4, 5 and
 * 6 all route through createAdLoader.
 */
package app.di.provider;

import app.ads.setup.AdRemovalPolicy;
import app.ads.setup.AdsConfig;
import app.ads2.AdActionGate;
import ads.AdLoader;
import ads.AdManager;
import ads.AdTracker;
import com.quatera.lib.AdSettings;
import factory.Factory;
import inject.LazyProvider;
import app.download.helpers.ImageLoader;
import runtime.Intrinsics;

public final class AppProvider implements Factory {
    /**
     * Selects the branch in get(); any id outside 0 to 6, negatives included, falls to the
     * AdActionGate default.
     */
    public final int $id;
    /**
     * Supplies the input each branch casts: AdsConfig for id 0, AdRemovalPolicy for id 2 and
     * AdSettings for every other id, so a source of the wrong type throws ClassCastException at
     * the cast.
     */
    public final LazyProvider source;
    public final ImageLoader module;

    public AppProvider(ImageLoader imageLoader, LazyProvider lazyProvider, int n) {
        this.$id = n;
        this.module = imageLoader;
        this.source = lazyProvider;
    }

    /**
     * Builds a fresh AdLoader from the AdSettings pulled on this call. Every id takes the same
     * steps, including the ids 4, 5 and 6 that get() forwards here, so two calls never return the
     * same loader.
     */
    public final AdLoader createAdLoader() {

        LazyProvider lazyProvider;
        ImageLoader imageLoader;
        switch (this.$id) {
            case 4: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                // getClass is called only for its side effect: it throws NullPointerException if
                // module is null, after the source has already been read.
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdLoader(adSettings);
            }
            case 5: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdLoader(adSettings);
            }
            default: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdLoader(adSettings);
            }
        }
    }

    @Override
    public final Object get() {

        LazyProvider lazyProvider;
        ImageLoader imageLoader;
        switch (this.$id) {
            case 0: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdsConfig manager = (AdsConfig) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(manager, "manager");
                // The very object the source gave is returned, so every caller shares the source's
                // instance.
                return manager;
            }
            case 1: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdManager(adSettings);
            }
            case 2: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdRemovalPolicy adRemovalPolicy = (AdRemovalPolicy) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adRemovalPolicy, "adSettings");
                return adRemovalPolicy;
            }
            case 3: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdTracker(adSettings);
            }
            case 4: {
                return createAdLoader();
            }
            case 5: {
                return createAdLoader();
            }
            case 6: {
                return createAdLoader();
            }
            default: {
                lazyProvider = this.source;
                imageLoader = this.module;
                AdSettings adSettings = (AdSettings) lazyProvider.get();
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new AdActionGate(adSettings);
            }
        }
    }
}
