/*
 * Keeps one process-wide SafManager, created lazily on the first request.
 */
package com.code.app.safhelper

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import java.util.ArrayList

object StorageHelperHolder {
    @JvmField
    var manager: SafManagerDelegate? = null

    @JvmField
    val items: ArrayList<Any> = ArrayList()

    // Whether the device runs in television UI mode.
    @JvmStatic
    fun isTelevision(context: Context): Boolean {
        val systemService = context.applicationContext.getSystemService(Context.UI_MODE_SERVICE)
        return (systemService as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Synchronized so that concurrent first calls create only one SafManagerDelegate. It is built
     * with the application context so the singleton holds no activity, while initWith gets the
     * caller's context and the external storage root path.
     */
    @Synchronized
    fun getStorageHelper(context: Context): SafManager {
        return manager ?: run {
            val applicationContext = context.applicationContext
            val helper = SafManagerDelegate(applicationContext)
            val storageLocation = Environment.getExternalStorageDirectory().absolutePath
            helper.initWith(context, storageLocation)
            manager = helper
            helper
        }
    }
}
