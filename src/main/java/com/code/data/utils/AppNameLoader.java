/*
 * Looks up the app's "app_name" string resource and starts a repository request keyed by that
 * name, adding it to a CompositeDisposable. fetchAppName chooses one of two observers by the
 * refresh flag and hands each the optional listener. fetchAppName$default always takes the
 * non-refresh path.
 */
package com.code.data.utils;

import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function2;
import logging.AppLogHolder;
import com.code.domain.app.model.AppConfig;


import app.usecase.RepositoryFunction;
import app.usecase.RepositoryUseCase;

import ya.Intrinsics;

public final class AppNameLoader {
    /**
     * Static, so one AppConfig is shared by every loader.
     */
    public static AppConfig appConfig = new AppConfig();
    public final Context context;
    public final RepositoryUseCase appConfigInteractor;
    /** The config requests started since the last dispose (a destroyed main screen disposes them). */
    public CompositeDisposable disposables = new CompositeDisposable();

    public AppNameLoader(Context context, RepositoryUseCase repositoryUseCase) {
        this.context = context;
        this.appConfigInteractor = repositoryUseCase;
    }

    /**
     * Bit 2 of mask drops the listener, so a mask of 2 calls fetchAppName(false, null); other bits
     * are ignored.
     */
    public static void fetchAppName$default(AppNameLoader appNameLoader, Function2 configUpdateCheck, int mask) {
        if ((mask & 2) != 0) {
            configUpdateCheck = null;
        }
        appNameLoader.fetchAppName(false, configUpdateCheck);
    }

    public final void fetchAppName(boolean refresh, Function2 downloadUpdateListener) {
        String appName;
        Context context = this.context;
        try {
            // getIdentifier returns 0 for a missing resource, which leaves appName null instead of
            // calling getString.
            int identifier = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
            if (identifier != 0) {
                appName = context.getString(identifier);
            } else {
                appName = null;
            }
        } catch (Exception e) {
            AppLogHolder.logger.logError();
            appName = null;
        }
        Intrinsics.checkNotNull(appName);
        RepositoryUseCase interactor = this.appConfigInteractor;
        // A disposed CompositeDisposable disposes anything added to it, so it is replaced before
        // the new request is added.
        if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        if (!refresh) {
            disposables.add(interactor.execute(new RepositoryFunction(appName, 0), new AppConfigObserver(this, downloadUpdateListener, appName)));
        } else {
            disposables.add(interactor.execute(new RepositoryFunction(appName, 0), new AppConfigUpdateObserver(this, downloadUpdateListener)));
        }
    }
}
