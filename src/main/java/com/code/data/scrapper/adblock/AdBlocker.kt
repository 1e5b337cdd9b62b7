package com.code.data.scrapper.adblock

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceResponse
import java.io.ByteArrayInputStream

/**
 * Decides which WebView requests are ads and what to answer in their place.
 */
object AdBlocker {
    /** Ad host names; a request to one of them or to any of its subdomains is an ad. */
    @JvmField
    val adHosts: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Name of the asset that lists the ad hosts, one a line. */
    private const val AD_HOSTS_ASSET = "ad_hosts.txt"

    /**
     * Loads the ad host list from the app's assets on a background thread. Without the asset the
     * list stays empty and nothing is blocked.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext
        Thread {
            try {
                appContext.assets.open(AD_HOSTS_ASSET).bufferedReader().useLines { lines ->
                    val hosts = lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.toList()
                    adHosts.addAll(hosts)
                }
            } catch (e: java.io.IOException) {
                // No list shipped: nothing is blocked.
            }
        }.start()
    }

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
