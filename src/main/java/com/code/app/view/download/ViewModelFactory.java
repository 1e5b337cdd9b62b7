package com.code.app.view.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.code.app.downloader.manager.DownloadObserver;
import com.code.data.datastore.ServiceResolver;
import com.code.data.utils.DataUtils;

import social.ContentMediator;
import app.content.ConfigContentFetcher;
import factory.Factory;
import providers.ProviderHelper;
import app.mapping.MediaFileMapper;
import inject.LazyProvider;
import files.FileSource;
import executor.PostExecutionThread;

/**
 * Builds a new object on each `get` call from four lazy providers, choosing by `mode`: a
 * `DownloadListViewModel` for 0, a `ServiceResolver` for 1, and a `ContentMediator` for any other
 * value.
 */
public final class ViewModelFactory implements Factory {
    public final int mode;
    public final LazyProvider firstProvider;
    public final LazyProvider secondProvider;
    public final LazyProvider thirdProvider;
    public final LazyProvider fourthProvider;

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                // The view model is built with no arguments and its fields are filled in directly
                // afterwards.
                DownloadListViewModel viewModel = new DownloadListViewModel();

                // The first and fourth providers are resolved now. The second and third are handed
                // over through ProviderHelper.lazy.
                viewModel.preferences = (SharedPreferences) this.firstProvider.get();
                viewModel.context = ProviderHelper.lazy(this.secondProvider);
                viewModel.mediaInteractor = ProviderHelper.lazy(this.thirdProvider);
                // Casting the fourth provider's value to `DownloadObserver` requires providers
                // passed in this exact position.
                viewModel.downloader = (DownloadObserver) this.fourthProvider.get();
                return viewModel;
            case 1:
                // Here each provider position maps to a different type than in mode 0, so the call
                // site must order providers by mode.
                return new ServiceResolver((Context) this.firstProvider.get(), (PostExecutionThread) this.secondProvider.get(), (DataUtils) this.thirdProvider.get(), (MediaFileMapper) this.fourthProvider.get());
        }
        // Reached for every mode other than 0 or 1, not just 2.
        return new ContentMediator((Context) this.firstProvider.get(), (FileSource) this.secondProvider.get(), (PostExecutionThread) this.thirdProvider.get(), (ConfigContentFetcher) this.fourthProvider.get());
    }

    /**
     * Unlike the other classes in this package, `mode` comes last here, after the four providers.
     */
    public ViewModelFactory(LazyProvider firstProvider, LazyProvider secondProvider, LazyProvider thirdProvider, LazyProvider fourthProvider, int mode) {
        this.mode = mode;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }
}
