/*
 * Relays segment-download progress for one task to that task's listener, passing all nine values
 * through unchanged and in the same order.
 */
package com.code.app.downloader.hls

class AudioProgressForwarder(private val task: HlsDownloadTask) : (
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
        // If the task has no segmentListener, the safe call drops the update silently.
        task.segmentListener?.onProgress(
            level, progress, bytesDownloaded, totalBytes,
            bytesPerSecond, timeRemaining,
            downloadedSegments, totalSegments, diagnosticExtra
        )
    }
}
