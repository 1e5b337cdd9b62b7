/*
 * Starts a reload of the download queue as a coroutine in the manager's scope, returning without
 * waiting.
 */
package com.code.app.downloader.hls

import functions.Action
import kotlinx.coroutines.launch

class LaunchReloadAction(private val manager: HlsDownloadManager, private val callback: Action?) : Action {
    override fun invoke() {
        manager.scope.launch { ReloadDownloadsCoroutine(manager, callback)() }
    }
}
