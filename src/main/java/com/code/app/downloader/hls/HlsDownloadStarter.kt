package com.code.app.downloader.hls

class HlsDownloadStarter(private val manager: HlsDownloadManager, private val callback: Callback) {

    fun start() {
        // Locks on the manager so this queue save is not interleaved with other callers.
        synchronized(manager) {
            manager.flushPending(LaunchReloadAction(manager, ToUpdatesLambda(callback, manager)))
        }
    }
}
