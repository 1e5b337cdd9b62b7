package compat

import android.os.Build
import android.webkit.WebView
import androidx.annotation.RequiresApi

/**
 * WebView settings that exist from Android 8.0 (API 26) on, kept apart so older devices never load
 * them.
 */
@RequiresApi(Build.VERSION_CODES.O)
object Api26Helper {
    /**
     * Turns Safe Browsing checks off for a WebView that only loads pages to read them, so page
     * loads are not held up by the lookups.
     */
    @JvmStatic
    fun configureWebView(webView: WebView) {
        webView.settings.safeBrowsingEnabled = false
    }
}
