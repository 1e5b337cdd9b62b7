/*
 * Click handler that opens the settings screen, starting it from the navigator's context.
 */
package com.code.app.view.download

import android.content.Intent
import android.view.View
import com.code.app.view.more.settings.SettingsActivity

internal class OpenSettingsClickAction(
    private val fragment: DownloadInputFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.navigator.get().context
        val intent = Intent(context, SettingsActivity::class.java)
        // NEW_TASK lets startActivity work when that context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
