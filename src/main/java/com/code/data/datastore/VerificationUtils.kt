package com.code.data.datastore

import android.net.Uri

/**
 * Checks on links that pins point to.
 */
object VerificationUtils {
    /** True when [url] is a YouTube address: youtube.com (any subdomain) or youtu.be. */
    @JvmStatic
    fun isYoutubeVideo(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "youtu.be" || host == "youtube.com" || host.endsWith(".youtube.com")
    }
}
