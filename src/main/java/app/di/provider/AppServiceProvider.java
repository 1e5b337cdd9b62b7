/*
 * Provides one of three values by id: id 0 returns the DownloadObserver from the source, id 1
 * opens SharedPreferences for the supplied Context, and any other id returns the SchedulerConfig
 * from the source. The module is typed Object and cast in each branch, to ImageLoader for ids 0
 * and 1 and to DownloadHelper otherwise, so the constructor's first argument must match the id or
 * the cast fails.
 */
package app.di.provider;

import android.content.Context;
import android.content.SharedPreferences;
import com.code.app.downloader.manager.DownloadObserver;
import factory.Factory;
import inject.LazyProvider;
import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;
import prefs.PreferenceHelper;
import runtime.Intrinsics;
import thread.SchedulerConfig;

public final class AppServiceProvider implements Factory {
    public final int $id;
    public final LazyProvider source;
    public final Object module;

    public AppServiceProvider(Object object, LazyProvider lazyProvider, int n) {
        this.$id = n;
        this.module = object;
        this.source = lazyProvider;
    }

    @Override
    public final Object get() {

        LazyProvider lazyProvider;
        Object object;
        switch (this.$id) {
            case 0: {
                lazyProvider = this.source;
                object = this.module;
                DownloadObserver downloader = (DownloadObserver)lazyProvider.get();
                ImageLoader imageLoader = (ImageLoader)object;
                // The cast and getClass throw if module is not a non-null ImageLoader, even though
                // nothing else here uses the module.
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(downloader, "downloader");
                return downloader;
            }
            case 1: {
                lazyProvider = this.source;
                object = this.module;
                Context context = (Context)lazyProvider.get();
                ImageLoader imageLoader = (ImageLoader)object;
                imageLoader.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // Mode 0 is Context.MODE_PRIVATE, and the file name comes from PreferenceHelper
                // for this context, so each call opens the same named private file.
                SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceHelper.getPreferencesName(context), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
                return sharedPreferences;
            }
            default: {
                lazyProvider = this.source;
                object = this.module;
                SchedulerConfig schedulerConfig = (SchedulerConfig)lazyProvider.get();
                DownloadHelper builder = (DownloadHelper)object;
                builder.getClass();
                Intrinsics.checkNotNullParameter(schedulerConfig, "uiThread");
                return schedulerConfig;
            }
        }
    }
}
