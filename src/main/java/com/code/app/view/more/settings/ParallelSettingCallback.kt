/*
 * Receives a download summary after the parallel-segments switch is toggled and commits the new
 * value only when downloaded equals downloadSize; otherwise it passes ParallelSegmentsAlert to
 * AlertUtils.a and leaves the setting as it was.
 */
package com.code.app.view.more.settings

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.bumptech.glide.e_2 as AlertUtils
import com.code.app.downloader.model.DownloadSummary

/**
 * Parallel download setting call back
 */
class ParallelSettingCallback(
    private val fragment: SettingsActivity.SettingsFragment,
    private val pref: Preference,
    private val isParallel: Boolean
) : (DownloadSummary) -> Unit {
    override fun invoke(summary: DownloadSummary) {
        // Any difference between the two counts, e.g. 100 of 250 downloaded, blocks the change.
        if (summary.downloadSize != summary.downloaded) {
            // A detached fragment has no context, so the alert is skipped and nothing is saved
            // either.
            fragment.context?.let {
                AlertUtils.a(it, null, ParallelSegmentsAlert.instance)
            }
        } else {
            // Save it to preference
            val preferences = fragment.preferenceManager.sharedPreferences
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putBoolean(pref.key, isParallel)
                editor.apply()
            }

            // The switch is set by hand because the change listener returned false, which kept the
            // preference from updating itself.
            if (pref is SwitchPreference) {
                pref.isChecked = isParallel
            }
        }
    }
}
