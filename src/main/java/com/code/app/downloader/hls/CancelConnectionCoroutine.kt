/*
 * Disconnects the open connection, cancels and awaits the task's job, then clears both references.
 */
package com.code.app.downloader.hls

internal suspend fun HlsSegmentFetcher.CancelConnectionCoroutine(task: HlsDownloadTask) {
    connection?.disconnect()
    task.job?.apply {
        cancel()
        join()
    }
    connection = null
    task.job = null
}
