/*
 * Wraps a manager as a Function0 that calls HlsDownloadManager.resumeDownloads with it.
 */
package com.code.app.downloader.hls

class ResumeLambda(
    private val manager: HlsDownloadManager
) : Function0<Unit> {
    override fun invoke() {
        HlsDownloadManager.resumeDownloads(manager)
    }
}
