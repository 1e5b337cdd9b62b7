package com.code.app.downloader.manager

import android.content.Context
import android.content.res.Resources
import android.view.View
import app.di.AppComponent
import com.code.app.MainApplication
import com.code.app.downloader.model.DownloadSummary

/**
 * Small shared helpers: argument checks, dp to pixel conversion, layout direction, the
 * application's component and the download summary.
 */
object Checks {

    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /** Returns [value] when it is above zero, else fails naming [name]. */
    @JvmStatic
    fun verifyPositive(value: Int, name: String): Int {
        if (value <= 0) throw IllegalArgumentException("$name > 0 required but it was $value")
        return value
    }

    @JvmStatic
    fun isLayoutRtl(view: View): Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /** [dp] density-independent pixels in screen pixels, rounded. */
    @JvmStatic
    fun dp(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp(dp)

    /** The dependency graph held by the application of [context]. */
    @JvmStatic
    fun getComponent(context: Context): AppComponent =
        (context.applicationContext as MainApplication).diComp

    @JvmStatic
    fun getAppComponent(context: Context): AppComponent = getComponent(context)

    @JvmStatic
    fun appComponent(context: Context): AppComponent = getComponent(context)

    /** Counts of the manager's live downloads by state. */
    @JvmStatic
    fun getDownloadSummary(downloadManager: DownloadManager2): DownloadSummary =
        (downloadManager as DownloadManagerImpl).getSummary(null)
}
