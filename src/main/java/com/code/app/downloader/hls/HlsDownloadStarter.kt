/*
 * Locks the manager and calls flushPending with an action that relaunches the download reload and
 * reports updates.
 */
package com.code.app.downloader.hls

import com.code.app.downloader.model.DownloadUpdate

class HlsDownloadStarter(private val manager: HlsDownloadManager, private val callback: (List<DownloadUpdate>) -> Unit) {

    fun start() {
        synchronized(manager) {
            manager.flushPending(LaunchReloadAction(manager, ToUpdatesLambda(callback, manager)))
        }
    }
}
