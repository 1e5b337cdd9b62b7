/*
 * Runs only on first launch, treating a missing key as true. It clears that flag and turns off the
 * download-notification preference. Then, if the app component and its downloader resolve, it
 * passes both to q0_2.W.
 */
package com.code.app.view.main

import com.code.app.downloader.manager.Checks
import com.google.android.play.core.assetpacks.q0_2
import com.videodownloader.imgurvideodownloader.R

class FirstOpenAction(private val activity: MainActivity) : () -> Unit {

    override operator fun invoke() {
        val prefs = activity.preferences.get()
        if (prefs.getBoolean("key_first_open", true)) {
            prefs.edit()
                .putBoolean("key_first_open", false)
                .putBoolean(activity.getString(R.string.pref_key_download_notification), false)
                .apply()

            Checks.appComponent(activity)
                ?.buildBaseComponent()
                ?.downloader
                ?.get()
                ?.let { downloadObserver ->
                    q0_2.W(activity, downloadObserver, prefs)
                }
        }
    }
}
