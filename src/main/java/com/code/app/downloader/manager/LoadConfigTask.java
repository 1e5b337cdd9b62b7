/*
 * The task is started with the config files and keeps its ConfigDependencies only until it
 * finishes or is cancelled. A task whose deps is already null skips both the preference overlay
 * and the save.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Environment;

import app.download.action.RefreshAll;
import com.code.app.downloader.model.DownloadConfig;
import com.videodownloader.imgurvideodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the stored config off the main thread and overlays user preferences on the main thread. It
 * then hands the result to SaveConfigTask, which persists it and dispatches RefreshAll.
 */
public final class LoadConfigTask extends AsyncTask {
    /**
     * Cleared after completion or cancellation so the task keeps no reference to the context or
     * observer; onPostExecute checks it for null.
     */
    public ConfigDependencies deps;

    public LoadConfigTask(ConfigDependencies configDependencies) {
        this.deps = configDependencies;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first file is read; an empty array throws ArrayIndexOutOfBoundsException here.
        File[] configFiles = (File[]) params;
        Intrinsics.checkNotNullParameter(configFiles, "configFile");
        return com.google.android.play.core.assetpacks.q0_2.q(configFiles[0]);
    }

    /**
     * AsyncTask calls this instead of onPostExecute when the task is cancelled, so dropping deps
     * means no preferences are applied and nothing is saved.
     */
    @Override
    public final void onCancelled(Object obj) {
        DownloadConfig downloadConfig = (DownloadConfig) obj;
        Intrinsics.checkNotNullParameter(downloadConfig, "config");
        onCancelled();
        this.deps = null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        ArrayList arrayList;
        DownloadConfig downloadConfig = (DownloadConfig) obj;
        Intrinsics.checkNotNullParameter(downloadConfig, "downloadConfig");
        ConfigDependencies configDependencies = this.deps;
        if (configDependencies != null) {
            Resources resources = configDependencies.resources;
            Intrinsics.checkNotNullExpressionValue(resources, "$resources");
            SharedPreferences sharedPreferences = configDependencies.preferences;
            // When the preference is unset, the external storage root is the download location.
            String string = sharedPreferences.getString(resources.getString(R.string.pref_key_download_location), Environment.getExternalStorageDirectory().getAbsolutePath());
            Intrinsics.checkNotNull(string);
            downloadConfig.setDownloadLocation(string);
            // The thread count is stored as a string, defaulting to "3"; a stored value such as
            // "abc" makes parseInt throw NumberFormatException and stops the overlay.
            String string2 = sharedPreferences.getString(resources.getString(R.string.pref_key_download_threads), "3");
            Intrinsics.checkNotNull(string2);
            downloadConfig.setMaxConcurrentDownloads(Integer.parseInt(string2));
            downloadConfig.setDownloadFileParallel(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_download_parallel_segments), false));
            // An unset preference gives a null whitelist, not an empty one.
            String string3 = sharedPreferences.getString(resources.getString(R.string.pref_key_download_whitelist_hostnames), null);
            if (string3 != null) {
                List parts = kotlin.text.q_2.i0(string3, new String[]{","}, false, 6);
                arrayList = new ArrayList();
                Iterator it = parts.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    String part = (String) next;
                    // Empty pieces are dropped, so "a.com,,b.com," gives [a.com, b.com]; pieces
                    // are not trimmed.
                    String nonEmpty = part.length() > 0 ? part : null;
                    if (nonEmpty != null) {
                        arrayList.add(nonEmpty);
                    }
                }
            } else {
                arrayList = null;
            }
            downloadConfig.setDownloadWhitelistHostnames(arrayList);
            // Notifications are turned on whatever the stored preferences say.
            downloadConfig.enableShowNotification();
            downloadConfig.setUseWifiOnly(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_download_wifi_only), false));
            // Gallery sync, failure notifications, vibration and light default to true, while
            // completion notifications default to false.
            downloadConfig.setSyncGallery(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_sync_gallery), true));
            downloadConfig.setShowNotificationCompleted(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_download_notification_completion), false));
            downloadConfig.setShowNotificationFailed(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_download_notification_failure), true));
            downloadConfig.setEnableVibration(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_notifications_vibrate_download), true));
            downloadConfig.setEnableLight(sharedPreferences.getBoolean(resources.getString(R.string.pref_key_notifications_light_download), true));
            // Ringtones stay null when no preference is stored.
            downloadConfig.setRingtoneComplete(sharedPreferences.getString(resources.getString(R.string.pref_key_ringtone_download_complete), null));
            downloadConfig.setRingtoneFail(sharedPreferences.getString(resources.getString(R.string.pref_key_ringtone_download_fail), null));
            Context context = configDependencies.context;
            Intrinsics.checkNotNullExpressionValue(context, "$appContext");
            RefreshAll refreshAll = new RefreshAll();
            DownloadObserver downloadObserver = configDependencies.manager;
            // RefreshAll is dispatched only after the save task finishes.
            new SaveConfigTask(context, downloadObserver, refreshAll).execute(new DownloadConfig[]{downloadConfig});
        }
        // Runs whether or not the save was started, so the task never reuses deps.
        this.deps = null;
    }
}
