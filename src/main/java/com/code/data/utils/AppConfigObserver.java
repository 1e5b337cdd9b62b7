package com.code.data.utils;

import com.code.domain.app.model.App;
import com.code.domain.app.model.AppConfig;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the config of a plain (non-refresh) load: keeps it as AppNameLoader.appConfig, with
 * this app's own entry (the one named appName) taken out of its "more apps" list, then hands the
 * result to the listener, if there is one. On failure the config stays as it was and the listener
 * gets the error.
 */
public final class AppConfigObserver implements Function2<AppConfig, Throwable, Unit> {
    public final AppNameLoader loader;
    public final Function2 listener;
    public final String appName;

    public AppConfigObserver(AppNameLoader loader, Function2 listener, String appName) {
        this.loader = loader;
        this.listener = listener;
        this.appName = appName;
    }

    @Override
    public Unit invoke(AppConfig config, Throwable error) {
        if (config != null) {
            ArrayList<App> apps = config.getApps();
            if (apps != null) {
                apps.removeIf(app -> appName.equals(app.getName()));
            }
            AppNameLoader.appConfig = config;
        }
        if (listener != null) {
            listener.invoke(config, error);
        }
        return Unit.INSTANCE;
    }
}
