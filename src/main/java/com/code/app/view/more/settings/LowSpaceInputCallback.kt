/*
 * Handles text from the low space dialog: null input is ignored, a whole number of zero or more is
 * stored in bytes and echoed in the summary, and anything else shows an error through
 * RangeUtils.showToast.
 */
package com.code.app.view.more.settings

import android.widget.Toast
import androidx.preference.Preference
import com.videodownloader.imgurvideodownloader.R
import app.reflect2.RangeUtils

/**
 * Saves the low space warning setting entered in megabytes
 */
class LowSpaceInputCallback(
    private val fragment: SettingsActivity.SettingsFragment,
    private val preference: Preference
) : (String?) -> Unit {
    override fun invoke(input: String?) {
        input?.let {
            // Text that toLongOrNull rejects, such as "12.5" or "abc", becomes -1 and lands in the
            // error branch, while "0" is accepted.
            val num = it.toLongOrNull() ?: -1L
            if (num >= 0) {
                val preferences = fragment.preferenceManager.sharedPreferences
                if (preferences != null) {
                    val editor = preferences.edit()
                    // The megabyte count is scaled by fragment.megabyte before saving;
                    // minDownloadSize divides by the same factor to show it again.
                    editor.putLong(preference.key, fragment.megabyte * num)
                    editor.apply()
                }

                // The summary shows the entered number rather than the stored byte count, and is
                // updated even when no preferences were available to write.
                preference.summary = "$num MB"
            } else {
                // Without an attached activity the invalid input is dropped with no message.
                fragment.activity?.let {
                    RangeUtils.showToast(it, R.string.error_input_number, Toast.LENGTH_SHORT)
                }
            }
        }
    }
}
