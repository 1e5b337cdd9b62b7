/*
 * Decides the outcome of a storage access request for a SafFileHandler, either reporting it
 * through finishRequest or starting a permission prompt. When fromActivityResult is true it never
 * prompts again and reports false instead.
 */
package com.code.app.safhelper

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.applovin.exoplayer2.f.n_2
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoragePermissionSuspendLambda(
    private val handler: SafFileHandler,
    private val fromActivityResult: Boolean,
    private val activity: FragmentActivity
) {
    suspend fun invoke() {
        // The request lookup runs on the IO dispatcher, and execution then resumes on the caller's
        // dispatcher.
        val granted = withContext(Dispatchers.IO) {
            GlideInitSuspendLambda(handler, activity).invoke()
        }
        if (granted) {
            val request = handler.request
            if (request != null && request.isWritable()) {
                handler.finishRequest(true)
                return
            }

            if (fromActivityResult) {
                handler.finishRequest(false)
                return
            }

            // A request exists but is not writable, so the handler asks for access to requestPath
            // itself.
            val requestPath = handler.requestPath
            handler.requestStoragePermission(activity, requestPath)
            return
        }

        // Below API 23 permissions are granted at install time, so no prompt is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.finishRequest(true)
            return
        }

        if (n_2.a(activity) == PackageManager.PERMISSION_GRANTED) {
            handler.finishRequest(true)
            return
        }

        if (fromActivityResult) {
            handler.finishRequest(false)
            return
        }

        // The result is delivered to the activity's onRequestPermissionsResult under request code
        // 3930.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            3930
        )
    }
}
