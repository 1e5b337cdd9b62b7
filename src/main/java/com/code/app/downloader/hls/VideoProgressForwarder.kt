/*
 * Passes segment-download progress straight to the task's listener, keeping all nine arguments and
 * their order unchanged.
 */
package com.code.app.downloader.hls

class VideoProgressForwarder(private val task: HlsDownloadTask) : (
        Int, Float, Long, Long, Long, Long, Int, Int, Long
) -> Unit {
    override fun invoke(
        level: Int,
        progress: Float,
        bytesDownloaded: Long,
        totalBytes: Long,
        bytesPerSecond: Long,
        timeRemaining: Long,
        downloadedSegments: Int,
        totalSegments: Int,
        diagnosticExtra: Long
    ) {
        // Nothing happens when segmentListener is null; the update is simply discarded.
        task.segmentListener?.onProgress(
            level, progress, bytesDownloaded, totalBytes,
            bytesPerSecond, timeRemaining,
            downloadedSegments, totalSegments, diagnosticExtra
        )
    }
}
