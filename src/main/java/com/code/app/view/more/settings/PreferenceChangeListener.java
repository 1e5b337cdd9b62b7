/*
 * Watches the shared preferences behind the settings screen and passes download-related changes
 * on. On each change it checks that the fragment still has an activity, then compares the changed
 * key with a fixed set of preference keys read from resources. On a match it hands the activity,
 * the fragment's DownloadCommandProcessor and the preferences to a helper. Changes to any other
 * key, and changes that arrive after the fragment has lost its activity, are ignored.
 */
package com.code.app.view.more.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.code.app.downloader.DownloadCommandProcessor;
import com.videodownloader.imgurvideodownloader.R;

import java.util.Objects;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SettingsActivity.SettingsFragment fragment;

    public PreferenceChangeListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        SettingsActivity.SettingsFragment settingsFragment = this.fragment;

        // Without this check, requireActivity would throw when a change arrives while the fragment
        // is detached.
        if (settingsFragment.getActivity() != null) {
            Context context = settingsFragment.requireActivity();
            Resources resources = context.getResources();

            // Only changes to download-related settings are forwarded to the downloader
            boolean z = Objects.equals(str, resources.getString(R.string.pref_key_download_location))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_threads))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_parallel_segments))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_whitelist_hostnames))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_notification))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_wifi_only))
                    || Objects.equals(str, resources.getString(R.string.pref_key_sync_gallery))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_notification_completion))
                    || Objects.equals(str, resources.getString(R.string.pref_key_download_notification_failure))
                    || Objects.equals(str, resources.getString(R.string.pref_key_notifications_vibrate_download))
                    || Objects.equals(str, resources.getString(R.string.pref_key_notifications_light_download))
                    || Objects.equals(str, resources.getString(R.string.pref_key_ringtone_download_complete))
                    || Objects.equals(str, resources.getString(R.string.pref_key_ringtone_download_fail));

            // Keys are compared by equality only, so a null key matches none of them and is
            // dropped.
            if (z) {
                FragmentActivity activity = settingsFragment.requireActivity();
                // This is the downloader created in the fragment's onCreate before this listener
                // was registered, so it is already set when changes arrive.
                DownloadCommandProcessor downloader = settingsFragment.downloader;
                com.google.android.play.core.assetpacks.q0_2.W(activity, downloader, sharedPreferences);
            }
        }
    }
}
