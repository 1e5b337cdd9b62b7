package com.code.app.view.main

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * "Update now" in the mandatory update dialog: opens the app's page in the store app, or in the
 * browser when no store app can open it.
 */
class MandatoryUpdateListener(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
