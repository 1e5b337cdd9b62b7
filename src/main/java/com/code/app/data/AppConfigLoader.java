/*
 * Reads the "app_configs" string from Firebase Remote Config and turns it into an AppConfig
 * through DataUtils. It prefers the activated values and falls back to the defaults. When an
 * activated value exists, every registered config listener is handed the key and container through
 * the handler's executor. Each pattern group of the loaded config is then passed to
 * AppUtils.checkNewPatterns with the same DataUtils, including every entry of its genps list.
 * Callers always get a non-null AppConfig: a payload that deserializes to null yields a fresh
 * default one.
 */
package com.code.app.data;

import android.util.Log;

import com.code.data.utils.DataUtils;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.ContentSelector;
import com.google.android.gms.common.util.BiConsumer;

import configs.ConfigContainer;
import configs.ConfigGetParameterHandler;

import firebase.FirebaseApp;


import org.json.JSONException;

import remoteconfig.FirebaseRemoteConfig;
import remoteconfig.RemoteConfigComponent;

import runtime.Intrinsics;

import app.util2.AppUtils;

/**
 * Loads the {@link AppConfig} stored under the "app_configs" remote config key.
 */
public  final class  AppConfigLoader{
    public final DataUtils dataUtils;

        public AppConfigLoader(DataUtils dataUtils) {
            Intrinsics.checkNotNullParameter(dataUtils, "dataUtils");
            this.dataUtils = dataUtils;
        }
    

        /**
         * Static, taking the loader as an explicit receiver; the only instance state it uses is
         * receiver.dataUtils.
         */
        public static final AppConfig loadAppConfig(AppConfigLoader receiver) {
            FirebaseRemoteConfig remoteConfig1 = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
            Intrinsics.checkNotNullExpressionValue(remoteConfig1, "getInstance()");
            ConfigGetParameterHandler handler = remoteConfig1.getHandler;
            // The activated cache may yield null, and a missing key raises JSONException; both
            // count as no value and lead to the defaults lookup below.
            ConfigContainer activated = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
            AppConfig config = null;
            String payload;
            if (activated != null) {
                try {
                    payload = activated.configsJson.getString("app_configs");
                } catch (JSONException e) {
                    payload = null;
                }
            } else {
                payload = null;
            }
            if (payload != null) {
                // An activated value was read: notify the registered config listeners.
                ConfigContainer container = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
                if (container != null) {
                    // The loop holds the listeners' monitor, so it excludes any other code that
                    // synchronizes on the same collection.
                    synchronized (handler.listeners) {
                        for (BiConsumer consumer : handler.listeners) {
                            // Each callback is handed to the handler's executor with the key and
                            // the container; when it runs depends on that executor, not on this
                            // method.
                            handler.executor.execute(() -> consumer.accept("app_configs", container));
                        }
                    }
                }
            } else {
                ConfigContainer defaults = ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
                if (defaults != null) {
                    try {
                        payload = defaults.configsJson.getString("app_configs");
                    } catch (JSONException e) {
                        payload = null;
                    }
                } else {
                    payload = null;
                }
                // Neither cache had the key, so a warning is logged and the empty string is
                // deserialized instead, and the method carries on rather than failing.
                if (payload == null) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "String", "app_configs"));
                    payload = "";
                }
            }
            
            AppConfig loaded = receiver.dataUtils.deserialize(payload, AppConfig.class);
            if (loaded != null){
                DataUtils dataUtils = receiver.dataUtils;
                Intrinsics.checkNotNullParameter(dataUtils, "dataUtils");
                // The fourteen groups are checked one by one, in this fixed order, against the
                // same dataUtils.
                AppUtils.checkNewPatterns(dataUtils, loaded.getPis());
                AppUtils.checkNewPatterns(dataUtils, loaded.getIns());
                AppUtils.checkNewPatterns(dataUtils, loaded.getFbs());
                AppUtils.checkNewPatterns(dataUtils, loaded.getTiks());
                AppUtils.checkNewPatterns(dataUtils, loaded.getTws());
                AppUtils.checkNewPatterns(dataUtils, loaded.getTwchs());
                AppUtils.checkNewPatterns(dataUtils, loaded.getRits());
                AppUtils.checkNewPatterns(dataUtils, loaded.getTbls());
                AppUtils.checkNewPatterns(dataUtils, loaded.getBya());
                AppUtils.checkNewPatterns(dataUtils, loaded.getNimtv());
                AppUtils.checkNewPatterns(dataUtils, loaded.getOml());
                AppUtils.checkNewPatterns(dataUtils, loaded.getImgr());
                AppUtils.checkNewPatterns(dataUtils, loaded.getTrill());
                AppUtils.checkNewPatterns(dataUtils, loaded.getKik());
                // genps is optional; when it is null it is skipped, otherwise each ContentSelector
                // in it is checked the same way.
                Iterable genps = loaded.getGenps();
                if (genps != null) {
                    for (ContentSelector selector : (Iterable<ContentSelector>) genps) {
                        AppUtils.checkNewPatterns(dataUtils, selector);
                    }
                }
                config = loaded;
            }
            
            // config stays null only when deserialize returned null, and in that case a new
            // default AppConfig is returned.
            return config != null ? config : new AppConfig();
        }
    }
