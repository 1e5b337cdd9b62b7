package com.code.data.utils;

import com.code.domain.app.model.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the config of a refresh: keeps it as AppNameLoader.appConfig, then hands the result to
 * the listener, if there is one. On failure the config stays as it was and the listener gets the
 * error.
 */
public final class AppConfigUpdateObserver implements Function2<AppConfig, Throwable, Unit> {
    public final AppNameLoader loader;
    public final Function2 listener;

    public AppConfigUpdateObserver(AppNameLoader loader, Function2 listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public Unit invoke(AppConfig config, Throwable error) {
        if (config != null) {
            AppNameLoader.appConfig = config;
        }
        if (listener != null) {
            listener.invoke(config, error);
        }
        return Unit.INSTANCE;
    }
}
