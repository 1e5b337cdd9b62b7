/*
 * A Factory whose get() builds one of five objects: a DownloadInteractor, a DataStoreConfig, a
 * DataStoreEnvironment, a RepositoryUseCase or an InterstitialController. The integer in
 * secondProvider chooses which one. The stored providers supply the constructor arguments at call
 * time, and every get() call creates a new instance. The four-argument constructor takes that
 * integer explicitly. The three-argument constructor fixes it to 4 and stores an ImageLoader, not
 * a LazyProvider, in kind.
 */
package com.code.app.view.download.interactor;

import app.download.helpers.ImageLoader;

import android.app.Application;
import android.content.Context;

import factory.Factory;

import executor.PostExecutionThread;

import com.quatera.lib.AdSettings;
import com.code.app.data.AppConfigLoader;
import com.code.data.datastore.DataStoreConfig;
import com.code.data.datastore.DataStoreEnvironment;
import com.code.data.utils.DataUtils;

import files.FileSource;

import inject.LazyProvider;

import app.usecase.RepositoryUseCase;

import app.ads2.InterstitialController;

import ya.Intrinsics;

public final class DownloadModuleFactory implements Factory {
    /**
     * Chooses the branch in get(): 0 to 3 each pick one constructor, and any other value falls to
     * the default branch.
     */
    public final int secondProvider;
    /**
     * For types 0 to 3 this holds a LazyProvider, which get() casts back before calling it; the
     * three-argument constructor stores an ImageLoader here instead.
     */
    public final Object kind;
    public final LazyProvider firstProvider;
    public final LazyProvider module;

    public DownloadModuleFactory(LazyProvider firstProvider, LazyProvider module, LazyProvider kind, int secondProvider) {
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        int type = this.secondProvider;
        Object kind = this.kind;
        LazyProvider module = this.module;
        LazyProvider firstProvider = this.firstProvider;

        switch (type) {
            case 0: {
                FileSource scheduler = (FileSource) firstProvider.get();
                PostExecutionThread postExecutionThread = (PostExecutionThread) module.get();
                Context context = (Context) ((LazyProvider) kind).get();
                return new DownloadInteractor(scheduler, postExecutionThread, context);
            }
            case 1: {
                Context context = (Context) firstProvider.get();
                PostExecutionThread postExecutionThread = (PostExecutionThread) module.get();
                DataUtils utils = (DataUtils) ((LazyProvider) kind).get();
                return new DataStoreConfig(context, postExecutionThread, utils);
            }
            case 2: {
                Context context = (Context) firstProvider.get();
                PostExecutionThread postExecutionThread = (PostExecutionThread) module.get();
                DataUtils utils = (DataUtils) ((LazyProvider) kind).get();
                return new DataStoreEnvironment(context, postExecutionThread, utils);
            }
            case 3: {
                FileSource scheduler = (FileSource) firstProvider.get();
                PostExecutionThread postExecutionThread = (PostExecutionThread) module.get();
                AppConfigLoader configLoader = (AppConfigLoader) ((LazyProvider) kind).get();
                return new RepositoryUseCase(scheduler, postExecutionThread, configLoader);
            }
            default: {
                // This branch expects kind to be an ImageLoader and firstProvider to yield an
                // Application. getClass() only forces a NullPointerException on a null kind, and
                // the Application cast throws ClassCastException for any other Context.
                ImageLoader adModule = (ImageLoader) kind;
                Context context = (Context) firstProvider.get();
                AdSettings adSettings = (AdSettings) module.get();
                adModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(adSettings, "adSettings");
                return new InterstitialController((Application) context, adSettings);
            }
        }
    }

    /**
     * Fixes secondProvider to 4, so get() always takes the default branch and builds an
     * InterstitialController.
     */
    public DownloadModuleFactory(ImageLoader kind, LazyProvider firstProvider, LazyProvider module) {
        this.secondProvider = 4;
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.module = module;
    }
}
