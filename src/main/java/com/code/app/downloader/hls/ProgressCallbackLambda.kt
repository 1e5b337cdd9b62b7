/*
 * Adapts the downloader's nine-value progress report to the task's update listener, passing every
 * value through unchanged and in the same order.
 */
package com.code.app.downloader.hls

/**
 * Called when the downloader reports progress; forwards it to the task's update listener.
 */
class ProgressCallbackLambda(
    private val task: HlsDownloadTask,
) : Function9<Int, Float, Long, Long, Long, Long, Int, Int, Long, Unit> {
    override fun invoke(
        value: Int,
        progress: Float,
        firstBytes: Long,
        secondBytes: Long,
        thirdBytes: Long,
        fourthBytes: Long,
        firstCount: Int,
        secondCount: Int,
        duration: Long,
    ) {
        // With no listener set, the report is dropped.
        task.updateListener?.onProgress(
            value,
            progress,
            firstBytes,
            secondBytes,
            thirdBytes,
            fourthBytes,
            firstCount,
            secondCount,
            duration,
        )
    }
}
