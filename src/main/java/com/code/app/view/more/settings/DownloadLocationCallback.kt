/*
 * Receives the folder picked for downloads and, when it is a non-empty string, shows it as the
 * preference summary and stores it in the default shared preferences under the download location
 * key.
 */
package com.code.app.view.more.settings

import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.videodownloader.imgurvideodownloader.R

class DownloadLocationCallback(
    private val preference: Preference,
    private val activity: FragmentActivity,
    private val fragment: SettingsActivity.SettingsFragment
) : (String?) -> Unit {
    override fun invoke(folderUri: String?) {
        // A null or empty URI turns the condition false, so takeIf yields null and nothing is
        // changed or saved.
        folderUri.isNullOrEmpty().not().takeIf {
            it
        }?.let {
            preference.summary = folderUri
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(fragment.getString(R.string.pref_key_download_location), folderUri)
                .apply()
        }
    }
}
