/*
 * Fetches video segments from downloadUrl into videoFile via downloadSegments, tagged "video",
 * forwarding progress through VideoProgressForwarder.
 */
package com.code.app.downloader.hls

import java.net.URL

class VideoDownloadCoroutine(
    private val downloader: HlsDownloader,
    private val videoFile: String,
    private val downloadUrl: String,
    private val task: HlsDownloadTask
) {
    suspend operator fun invoke() =
        downloader.downloadSegments(videoFile, URL(downloadUrl), "video", VideoProgressForwarder(task))
}
