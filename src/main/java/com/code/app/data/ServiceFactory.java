/*
 * Acts as an injection provider whose index picks which object get() builds, usually from whatever
 * the wrapped source provider returns. Indices 0 through 11 each map to one class, and any other
 * index, negatives included, builds a PurchaseState from a Context. Every get() call creates a
 * fresh instance. The source result is cast to the type the chosen branch expects, so pairing an
 * index with a source of another type fails with a ClassCastException when get() runs.
 */
package com.code.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import app.content.CachedContentFetcher;
import app.content.ConfigContentFetcher;
import app.content.InstagramMediaFetcher;
import app.content.MediaConfigProvider;
import app.content.MediaSourceRepository;
import app.content.WebMediaFetcher;

import providers.ProviderHelper;

import app.downloadlist.FragmentNavigator;

import inject.LazyProvider;

import mapping.MediaMapper;

import app.viewmodel.MapViewModelFactory;

import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.view.main.reward.RewardProfileViewModel;
import com.code.data.datastore.InstagramDataStore;
import com.code.data.datastore.TwitchDataSource;
import com.code.data.datastore.DataStoreConfig;
import com.code.data.datastore.DataStoreEnvironment;
import com.code.data.datastore.ServiceResolver;
import com.code.data.datastore.PostRepository;
import com.code.data.utils.DataUtils;
import com.iabmanager.lib.PurchaseState;

import java.util.Map;

public final class ServiceFactory implements LazyProvider {
    /**
     * Chooses the branch in get(); for example, 6 makes get() build a CachedContentFetcher from
     * the DataStoreConfig that source returns.
     */
    public final int index;
    /**
     * Supplies the constructor argument for the chosen branch; with index 4 it is not called here
     * but handed on as a whole.
     */
    public final LazyProvider source;

        public ServiceFactory(LazyProvider source, int index) {
            this.index = index;
            this.source = source;
        }
    

        @Override
        public final Object get() {
            int caseIndex = this.index;

            // The branches are tested out of numeric order, but each index matches at most one of
            // them, so the order does not change the result.
            if (caseIndex == 6) {
                DataStoreConfig dataStoreConfig = (DataStoreConfig) this.source.get();
                return new CachedContentFetcher(dataStoreConfig);
            }
            if (caseIndex == 7) {
                ServiceResolver serviceResolver = (ServiceResolver) this.source.get();
                return new ConfigContentFetcher(serviceResolver);
            }
            if (caseIndex == 10) {
                TwitchDataSource twitchDataSource = (TwitchDataSource) this.source.get();
                return new MediaSourceRepository(twitchDataSource);
            }
            if (caseIndex == 8) {
                InstagramDataStore instagramDataStore = (InstagramDataStore) this.source.get();
                return new InstagramMediaFetcher(instagramDataStore);
            }
            if (caseIndex == 9) {
                PostRepository postRepository = (PostRepository) this.source.get();
                return new MediaConfigProvider(postRepository);
            }
            if (caseIndex == 11) {
                DataStoreEnvironment environment = (DataStoreEnvironment) this.source.get();
                return new WebMediaFetcher(environment);
            }
            if (caseIndex == 5) {
                SharedPreferences preferences = (SharedPreferences) this.source.get();
                // PostRepository's Pinterest mapper; it keeps no settings, so the preferences go unused.
                return new MediaMapper();
            }
            if (caseIndex == 0) {
                DataUtils dataUtils = (DataUtils) this.source.get();
                return new AppConfigLoader(dataUtils);
            }
            if (caseIndex == 1) {
                Map viewModels = (Map) this.source.get();
                return new MapViewModelFactory(viewModels);
            }
            if (caseIndex == 2) {
                Context context = (Context) this.source.get();
                return new DownloadCommandProcessor(context);
            }
            if (caseIndex == 3) {
                Context context = (Context) this.source.get();
                return new FragmentNavigator(context);
            }
            if (caseIndex == 4) {
                // Index 4 builds the view model directly and sets rewardAdManager from
                // ProviderHelper.lazy(source) instead of calling source.get() here.
                RewardProfileViewModel viewModel = new RewardProfileViewModel();
                viewModel.rewardAdManager = ProviderHelper.lazy(this.source);
                return viewModel;
            }
            // Fallback for every index not matched above.
            Context context = (Context) this.source.get();
            return new PurchaseState(context);
        }
    
}
