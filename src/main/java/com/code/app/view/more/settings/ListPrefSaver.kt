/*
 * Stores the current entries as one comma-joined string of titles under the preference's key, and
 * skips the write when the fragment has no shared preferences.
 */
package com.code.app.view.more.settings

import androidx.preference.Preference
import com.code.app.view.main.listinput.ListInputItem

class ListPrefSaver(
    private val fragment: SettingsActivity.SettingsFragment,
    private val preference: Preference
) : (List<ListInputItem>) -> Unit {
    override fun invoke(items: List<ListInputItem>) {
        val preferences = fragment.preferenceManager.sharedPreferences
        if (preferences != null) {
            val editor = preferences.edit()
            // Titles are joined without escaping, e.g. [a.com, b.org] becomes "a.com,b.org", which
            // blockSiteList splits on commas again; an empty list stores an empty string.
            editor.putString(preference.key, items.joinToString(",", transform = ListItemValueMapper.instance))
            editor.apply()
        }
    }
}
