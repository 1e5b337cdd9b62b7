package com.code.data.scrapper.adblock

import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream

/**
 * Decides which WebView requests are ads and what to answer in their place.
 */
object AdBlocker {
    /** Ad host names; a request to one of them or to any of its subdomains is an ad. */
    @JvmField
    val adHosts: MutableSet<String> = HashSet()

    @JvmStatic
    fun isAd(url: String?): Boolean {
        var host = url?.let { Uri.parse(it).host } ?: return false
        while (true) {
            if (adHosts.contains(host)) return true
            val dot = host.indexOf('.')
            if (dot < 0) return false
            host = host.substring(dot + 1)
        }
    }

    /** An empty answer that stands in for a blocked request. */
    @JvmStatic
    fun createEmptyResource(): WebResourceResponse =
        WebResourceResponse("text/plain", "utf-8", ByteArrayInputStream(ByteArray(0)))
}
