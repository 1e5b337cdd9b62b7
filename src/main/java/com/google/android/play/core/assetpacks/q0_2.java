package com.google.android.play.core.assetpacks;

import android.app.Activity;
import android.database.Cursor;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.room.util.CursorUtil;

import com.code.app.downloader.manager.ConfigDependencies;
import com.code.app.downloader.manager.DownloadObserver;
import com.code.app.downloader.manager.LoadConfigTask;
import com.code.app.downloader.model.DownloadConfig;

import java.io.File;

import kotlin.collections.CollectionsKt;

/**
 * App and library helpers that R8 merged under this short name (not Play Core code):
 * u is a lifecycle owner's coroutine scope, p Room's column index lookup, s the last element of
 * a list; q reads the stored download config and W re-applies the download preferences to it.
 */
public final class q0_2 {
    private q0_2() {
    }

    /** The scope tied to owner's lifecycle (lifecycleScope); it is cancelled on destroy. */
    public static LifecycleCoroutineScopeImpl u(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Index of the named column; a missing column throws IllegalArgumentException. */
    public static int p(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The last element; an empty list throws NoSuchElementException. */
    public static Object s(Iterable<?> items) {
        return CollectionsKt.last(items);
    }

    /**
     * The config saved as JSON in configFile (written by SaveConfigTask). A missing, unreadable
     * or empty file gives the default config.
     */
    public static DownloadConfig q(File configFile) {
        return Player.readConfig(configFile);
    }

    /**
     * After a download setting changed: reads download_config.json off the main thread, lays
     * the preferences over it, saves it and tells downloader (LoadConfigTask, SaveConfigTask).
     */
    public static void W(Activity activity, DownloadObserver downloader,
                         android.content.SharedPreferences preferences) {
        ConfigDependencies deps = new ConfigDependencies(activity.getResources(), preferences,
                activity.getApplicationContext(), downloader);
        new LoadConfigTask(deps).execute(new File[]{new File(activity.getFilesDir(), "download_config.json")});
    }
}
