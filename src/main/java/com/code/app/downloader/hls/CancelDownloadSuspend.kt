/*
 * Cancels one HLS task in a fixed order. First it marks the task cancelled and, when its segment
 * listener's mode is non-zero, sets the queue entry to CANCELLING and notifies. Next it asks the
 * current request to cancel its connection, stops the secondary and then the primary worker, and
 * cancels and joins the job. Last it stores the entry as PAUSED, starts queued downloads and
 * notifies CANCELLED. Errors in the stop steps are logged so the later steps still run, and the
 * wrapper classes let this path run as a coroutine body, directly or by download id.
 */
package com.code.app.downloader.hls

import logging.AppLogHolder
import com.code.app.downloader.model.DownloadStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Cancels the download, stops its workers and marks it as paused.
 */
internal suspend fun HlsDownloadTask.cancelDownloadSuspend() {
    setStatus(DownloadStatus.CANCELLED)
    segmentListener?.let { l ->
        when (l.mode) {
            // Mode 0 skips all queue and listener updates, so only the task itself is stopped.
            0 -> {}
            else -> {
                val d = l.download
                val id = downloadId
                d.queue.find { it.uid == id }?.status = "CANCELLING"
                for (wm in d.listeners) {
                    val m = wm.manager
                    val downloadUpdate = m.findDownload(id)
                    if (downloadUpdate != null) {
                        m.notifyListeners(
                            DownloadStatus.CANCELLING,
                            downloadUpdate,
                        )
                        m.persistDownloads()
                    }
                }
            }
        }
    }

    try {
        val req = currentRequest
        when (req) {
            null -> {}
            else -> {
                val task = req.task
                // Launched, not awaited, so the connection may still be closing when this function
                // returns.
                task.scope.launch { req.CancelConnectionCoroutine(task) }
            }
        }
        // Each worker is stopped on the IO dispatcher, one after the other, the secondary first.
        secondaryWorker?.let { worker ->
            withContext(Dispatchers.IO) { StopDownloaderCoroutine(worker) }
        }
        primaryWorker?.let { worker ->
            withContext(Dispatchers.IO) { StopDownloaderCoroutine(worker) }
        }
    } catch (e: Throwable) { AppLogHolder.log(e) }

    try {
        // Joining waits for the cancelled job to finish, so PAUSED is saved only after it has
        // stopped.
        job?.let { it.cancel(); it.join() }
    } catch (e: Throwable) { AppLogHolder.log(e) }
    segmentListener?.let { l ->
        when (l.mode) {
            0 -> {}
            else -> {
                val d = l.download
                val id = downloadId
                d.queue.find { it.uid == id }?.let { e ->
                    e.status = "PAUSED"
                    HlsDownloadManager.saveDownloads(d, arrayOf(e))
                }
                // Runs even when no queue entry matched the id.
                d.startQueued()
                for (wm in d.listeners) {
                    val m = wm.manager
                    val downloadUpdate = m.findDownload(id)
                    if (downloadUpdate != null) {
                        m.notifyListeners(
                            DownloadStatus.CANCELLED,
                            downloadUpdate,
                        )
                        m.persistDownloads()
                    }
                }
            }
        }
    }

    // Cleared even when a stop step failed, so a repeated call skips the request and worker steps.
    job = null
    currentRequest = null
    primaryWorker = null
    secondaryWorker = null
}

/**
 * Launchable form of [cancelDownloadSuspend] for the task's Java code; the last constructor
 * argument is not used.
 */
internal class CancelDownloadSuspend(
    private val task: HlsDownloadTask,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = task.cancelDownloadSuspend()
}

/** Stops one segment downloader: marks it cancelled and closes its connections. */
internal fun StopDownloaderCoroutine(worker: HlsDownloader) {
    // The status is set before the connections are closed.
    worker.updateStatus(DownloadStatus.CANCELLED)
    worker.disconnectAll()
}

/**
 * Launchable form of the cancel path for one HLS task, looked up by id (the manager's refresh of a
 * task); the last constructor argument is not used.
 */
internal class RefreshTaskCoroutine(
    private val manager: HlsDownloadManager,
    private val downloadId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When no active task has this id, nothing is done.
        manager.activeTasks.find { it.downloadId == downloadId }?.cancelDownloadSuspend()
    }
}
