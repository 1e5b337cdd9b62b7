/*
 * Passes the ad provider's isLoaded() result to onLoaded; a null callback makes this do nothing.
 */
package com.code.app.view.main.reward

import app.ads2.AdActionGate
import com.code.app.view.download.DownloadListRefreshCallback

class NotifyLoadedCallback(private val onLoaded: DownloadListRefreshCallback?, private val thisApply: AdActionGate) : () -> Unit {
    override fun invoke() {
        onLoaded?.invoke(thisApply.adProvider.isLoaded())
    }
}
