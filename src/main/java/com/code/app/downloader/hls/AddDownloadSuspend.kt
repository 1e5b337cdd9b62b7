/*
 * Validates a new download request, settles its target file name and MIME type, then either reuses
 * a queued entry with the same id or creates and enqueues a new one. The caller's update is
 * changed in place, and its id, taken from its own hash, is matched against queue uids. A
 * completed entry whose file still exists ends the call early. Otherwise a task is prepared,
 * listeners are told and asked to requeue, and the queue is started. In every path shown, the
 * callback gets an error only for an empty URL and null otherwise.
 */
package com.code.app.downloader.hls

import android.webkit.MimeTypeMap
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.safhelper.SafManagerDelegate
import com.code.app.safhelper.StorageHelperHolder
import io.reactivex.rxjava3.internal.operators.observable.z_2
import kotlinx.coroutines.launch
import java.io.File

/**
 * Adds a download entry to the queue, persists it and starts the queue.
 */
internal fun HlsDownloadManager.addDownloadSuspend(
    downloadUpdate: DownloadUpdate,
    callback: (Throwable?) -> Unit,
) {
    // An empty URL is reported through the callback rather than thrown, and nothing else is
    // touched.
    if (downloadUpdate.downloadUrl.isEmpty()) {
        callback.invoke(IllegalArgumentException("Download URL is empty"))
    } else {
        val context = context
        val x = StorageHelperHolder.getStorageHelper(context)
        val file = File(downloadUpdate.downloadFile)
        val parent = file.parentFile
        // Text after the last dot of the name, empty when there is none, so "clip" yields "" and
        // "a.b.mp4" yields "mp4".
        val extension = file.extension
        val f: File
        when {
            // Examples: "clip" becomes "clip.mp4" and "clip.m3u8" becomes "clip.mp4". Only the
            // trailing "m3u8" is replaced, so "m3u8.m3u8" becomes "m3u8.mp4".
            extension.isEmpty() -> {
                val name = file.name + ".mp4"
                f = File(parent, name)
            }
            // The match is case-sensitive, so "clip.M3U8" falls to the else branch and keeps its
            // name.
            extension == "m3u8" -> {
                val replaced = file.name.removeSuffix(extension) + "mp4"
                f = File(parent, replaced)
            }
            else -> {
                val name = file.name
                f = File(parent, name)
            }
        }
        val file1: File
        if ((x as SafManagerDelegate).fileExists(f.absolutePath)) {
            // The target path is taken, so a free variant of it is used instead.
            file1 = File(z_2.o(f.absolutePath))
        } else {
            file1 = f
        }
        // From here the caller's update carries the final path and name, so it sees the renamed
        // file.
        downloadUpdate.downloadFile = file1.absolutePath
        downloadUpdate.downloadTitle = file1.name
        // Null when MimeTypeMap does not know the extension.
        downloadUpdate.downloadMimeType = MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(
                file1.extension
            )
        downloadUpdate.downloadId = downloadUpdate.hashCode()

        val existingDownload =
            queue.find { it.uid == downloadUpdate.downloadId }
        // A completed entry is skipped only when its file path is non-empty and still exists on
        // disk; otherwise it is queued again.
        if (existingDownload != null && existingDownload.downloadStatus == DownloadStatus.COMPLETED) {
            val fileUri = existingDownload.downloadFile
            if (fileUri.isNotEmpty() && File(existingDownload.downloadFile).exists()) {
                callback.invoke(null)
                return
            }
        }

        val downloadEntry = existingDownload
            ?: downloadMapper.toDownload(downloadUpdate)
        val newDownloads = mutableListOf(downloadEntry)
        getOrCreateTask(downloadEntry, true, true)
        val id = downloadEntry.uid
        // Only a new entry is added to the queue and announced as ADDED; an existing one is just
        // requeued by each listener.
        if (existingDownload == null) {
            queue.add(downloadEntry)
            for (a in listeners) {
                val downloadUpdate1 = a.manager.findDownload(id)
                if (downloadUpdate1 != null) {
                    a.manager.notifyListeners(
                        DownloadStatus.ADDED,
                        downloadUpdate1,
                    )
                    a.manager.persistDownloads()
                }
                a.requeue(id)
            }
        } else {
            for (a in listeners) {
                a.requeue(id)
            }
        }
        scope.launch { DeleteDownloadsCoroutine(newDownloads.toTypedArray(), null) }
        startQueued()
        callback.invoke(null)
    }
}
