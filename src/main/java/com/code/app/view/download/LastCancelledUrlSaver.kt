/*
 * When called with false, stores preFillUrl under last_cancelled_copied_url in the fragment's
 * preferences; true leaves preferences unchanged.
 */
package com.code.app.view.download

import android.content.SharedPreferences

class LastCancelledUrlSaver(
    private val fragment: DownloadListFragment,
    private val preFillUrl: String?
) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        if (!it) {
            (fragment.preferences2.get() as SharedPreferences).edit().putString("last_cancelled_copied_url", preFillUrl).apply()
        }
    }
}
