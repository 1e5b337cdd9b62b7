/*
 * Saves a DownloadConfig as JSON to download_config.json in the app's files directory on a
 * background thread. On the main thread it then dispatches the event given at construction through
 * the observer cast to DownloadCommandProcessor. Write failures are only logged and the config is
 * still returned, so the event is dispatched even when saving failed. The observer and event are
 * cleared after completion or cancellation.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.os.AsyncTask;

import app.download.action.ConfigLoadedEvent;
import app.download.action.RefreshAll;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.model.DownloadConfig;
import com.code.data.datastore.MultiLogger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogHolder;

public final class SaveConfigTask extends AsyncTask {
    public DownloadObserver manager;
    public ConfigLoadedEvent listener;
    public final Context appContext;

    public SaveConfigTask(Context context, DownloadObserver downloadObserver, RefreshAll refreshAll) {
        this.appContext = context;
        this.manager = downloadObserver;
        this.listener = refreshAll;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        DownloadConfig[] configs = (DownloadConfig[]) params;
        Intrinsics.checkNotNullParameter(configs, "downloadConfigs");
        // Only the first config is saved; an empty array throws here.
        DownloadConfig downloadConfig = configs[0];
        Context context = this.appContext;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(downloadConfig, "config");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        File file = new File(context.getFilesDir(), "download_config.json");
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            try {
                gson.toJson(downloadConfig, DownloadConfig.class, gson.newJsonWriter(fileWriter));
            } catch (IOException e) {
                // Wrapping the IOException as JsonIOException sends it to the outer catch, where
                // it is logged like any other failure.
                throw new com.google.gson.JsonIOException(e);
            }
        } catch (Throwable th) {
            AppLogHolder.instance.getClass();
            MultiLogger.logError();
        } finally {
            if (fileWriter != null) {
                try {
                    try {
                        // close runs even when flush throws; an error from either is logged.
                        fileWriter.flush();
                    } finally {
                        fileWriter.close();
                    }
                } catch (Throwable th2) {
                    AppLogHolder.instance.getClass();
                    MultiLogger.logError();
                }
            }
        }
        return downloadConfig;
    }

    @Override
    public final void onCancelled(Object obj) {
        DownloadConfig downloadConfig = (DownloadConfig) obj;
        Intrinsics.checkNotNullParameter(downloadConfig, "config");
        // A cancelled task clears both references and dispatches nothing.
        onCancelled();
        this.manager = null;
        this.listener = null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        DownloadConfig downloadConfig = (DownloadConfig) obj;
        Intrinsics.checkNotNullParameter(downloadConfig, "config");
        DownloadObserver downloadObserver = this.manager;
        if (downloadObserver != null) {
            ConfigLoadedEvent configLoadedEvent = this.listener;
            // The listener is set in the constructor and cleared only together with manager, so it
            // is non-null whenever manager is.
            Intrinsics.checkNotNull(configLoadedEvent);
            ((DownloadCommandProcessor) downloadObserver).dispatch(configLoadedEvent);
        }
        this.manager = null;
        this.listener = null;
    }
}
