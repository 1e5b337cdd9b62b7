/*
 * Holds the resources, preferences, context and observer that LoadConfigTask reads after its
 * background load; all four are set once in the constructor.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

public final class ConfigDependencies {
    /**
     * SaveConfigTask casts this observer to DownloadCommandProcessor before dispatching, so it
     * must be that type.
     */
    public final DownloadObserver manager;
    public final Resources resources;
    public final SharedPreferences preferences;
    public final Context context;

    public ConfigDependencies(Resources resources, SharedPreferences sharedPreferences, Context context, DownloadObserver downloadObserver) {
        this.resources = resources;
        this.preferences = sharedPreferences;
        this.context = context;
        this.manager = downloadObserver;
    }
}
