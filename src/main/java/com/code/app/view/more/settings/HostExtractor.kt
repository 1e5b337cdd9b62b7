package com.code.app.view.more.settings

import android.net.Uri

class HostExtractor : (String) -> String {
    override fun invoke(hostname: String): String = try {
        Uri.parse(hostname)?.host
    } catch (t: Throwable) {
        null
    } ?: hostname

    companion object {
        val instance: HostExtractor = HostExtractor()
    }
}
