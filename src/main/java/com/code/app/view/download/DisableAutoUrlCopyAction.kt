/*
 * Turns off the auto URL copy preference when the view is clicked; the view argument is not used.
 */
package com.code.app.view.download

import android.content.SharedPreferences
import android.view.View
import com.videodownloader.imgurvideodownloader.R

class DisableAutoUrlCopyAction(
    private val preferences: SharedPreferences,
    private val fragment: DownloadListFragment
) : (View) -> Unit {
    override fun invoke(result: View) {
        // apply() stores the change in memory at once and writes it to disk in the background.
        preferences
            .edit()
            .putBoolean(fragment.getString(R.string.pref_key_download_auto_url_copied), false)
            .apply()
    }
}
