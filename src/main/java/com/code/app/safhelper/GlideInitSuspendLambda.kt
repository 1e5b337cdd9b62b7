/*
 * Lazily fills handler.request with e_2.q for the application context and handler.requestPath when
 * it is still null, then returns whether a request is present.
 */
package com.code.app.safhelper

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.e_2

class GlideInitSuspendLambda(
    private val handler: SafFileHandler,
    private val activity: FragmentActivity
) {
    fun invoke(): Boolean {
        if (handler.request == null) {
            val appContext = activity.applicationContext
            val requestPath = handler.requestPath
            handler.request = e_2.q(appContext, requestPath)
        }
        return handler.request != null
    }
}
