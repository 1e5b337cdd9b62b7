/*
 * Fetches audio segments from mediaUrl into audioFile via downloadSegments, tagged "audio", with
 * task-based progress reporting.
 */
package com.code.app.downloader.hls

import java.net.URL

class AudioDownloadCoroutine(
    private val downloader: HlsDownloader,
    private val audioFile: String,
    private val mediaUrl: String,
    private val task: HlsDownloadTask
) {
    suspend operator fun invoke() =
        downloader.downloadSegments(audioFile, URL(mediaUrl), "audio", ProgressCallbackLambda(task))
}
