/*
 * Runs one HLS download inside a coroutine scope. It writes a single stream straight to the output
 * file, or it downloads separate video and audio streams in parallel and then muxes them into it.
 * Each HlsDownloader is seeded from the task's persisted entity counters and registered on the
 * task as its primary or secondary worker. Status moves to DOWNLOADING and then COMPLETED, with a
 * listener call after each change. Any throwable ends in ERROR unless the task was cancelled or
 * the coroutine itself was cancelled.
 */
package com.code.app.downloader.hls

import com.code.app.downloader.model.DownloadStatus
import app.download.helpers.ImageLoader
import java.io.File
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import logging.AppLogHolder
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.downloadHlsJob(
    task: HlsDownloadTask,
    mediaUrl: String?,
    outFile: String,
    downloadUrl: String
) {
    try {
        if (!mediaUrl.isNullOrEmpty()) {
            // Muxed download — separate video and audio streams, then mux
            val videoDownloader = HlsDownloader(task.context, task.downloadId, task.totalBytes, task.downloadedBytes, task.elapsedMillis).apply {
                // Seeding from the saved entity lets a resumed task continue at the stored segment
                // index, file position and byte counts instead of restarting at segment zero.
                currentIndex = task.entity.downloadedSegments
                segmentCount = task.entity.totalSegments
                contentLength = task.entity.downloadedSegmentsFilePos
                bytesDownloaded = task.entity.downloadedBytes
                segmentBytes = task.entity.totalSize
            }.also { task.primaryWorker = it }

            // The audio worker reads the entity's separate media counters and starts its elapsed
            // time at 0L rather than at task.elapsedMillis.
            val audioDownloader = HlsDownloader(task.context, task.downloadId, task.totalBytes, task.downloadedBytes, 0L).apply {
                currentIndex = task.entity.downloadedMediaSegments
                segmentCount = task.entity.totalMediaSegments
                contentLength = task.entity.downloadedMediaSegmentsFilePos
                bytesDownloaded = task.entity.mediaDownloadedBytes
                segmentBytes = task.entity.mediaTotalSize
            }.also { task.secondaryWorker = it }

            task.setStatus(DownloadStatus.DOWNLOADING)
            task.segmentListener?.onDownloading(task.downloadId)

            val videoTmpPath = HlsDownloadTask.resolveFilePath(task, "tmp_video.mp4")
            val audioTmpPath = HlsDownloadTask.resolveFilePath(task, "tmp_audio.m4a")

            // Both async blocks start before either await, so the two streams download
            // concurrently, and await rethrows a failure from either one into the catch below.
            val videoDeferred = async {
                VideoDownloadCoroutine(videoDownloader, videoTmpPath, downloadUrl, task).invoke()
            }
            val audioDeferred = async {
                AudioDownloadCoroutine(audioDownloader, audioTmpPath, mediaUrl, task).invoke()
            }

            val videoFile = videoDeferred.await()
            val audioFile = audioDeferred.await()

            task.segmentListener?.onProcessing(task.downloadId)

            // Muxing reads both temp files in full, so it runs on the IO dispatcher. The temp
            // files are deleted only after muxTracks returns, so a throw there leaves them on
            // disk.
            val muxedFile = withContext(Dispatchers.IO) {
                muxTracks(task, videoFile, audioFile, outFile)
            }
            File(videoFile).delete()
            File(audioFile).delete()
            task.setStatus(DownloadStatus.COMPLETED)
            task.segmentListener?.let { listener ->
                val muxedUri = task.storageHelper.getUriForPath(task.context, muxedFile, true)
                val fileLength = task.storageHelper.getFileLength(muxedFile)
                listener.onDownloadComplete(task.downloadId, muxedUri, muxedFile, fileLength)
            }
            // This removal comes after completion is reported, in both branches.
            task.storageHelper.deleteFile(task.context, ImageLoader.fileFor(task.context, task.downloadId))
        } else {
            // Single-stream download
            val downloader = HlsDownloader(task.context, task.downloadId, task.totalBytes, task.downloadedBytes, task.elapsedMillis).apply {
                currentIndex = task.entity.downloadedSegments
                segmentCount = task.entity.totalSegments
                contentLength = task.entity.downloadedSegmentsFilePos
                bytesDownloaded = task.entity.downloadedBytes
                segmentBytes = task.entity.totalSize
            }.also { task.primaryWorker = it }

            task.setStatus(DownloadStatus.DOWNLOADING)
            task.segmentListener?.onDownloading(task.downloadId)

            // In single-stream mode the downloader writes directly to outFile, and the completion
            // callback reports its returned path, uri and segmentBytes.
            val filePath = downloader.download(
                filePath = outFile,
                url = URL(downloadUrl),
                name = "video",
                progressListener = AudioProgressForwarder(task)
            )
            task.setStatus(DownloadStatus.COMPLETED)
            task.segmentListener?.onDownloadComplete(task.downloadId, downloader.uri, filePath, downloader.segmentBytes)
            task.storageHelper.deleteFile(task.context, ImageLoader.fileFor(task.context, task.downloadId))
        }
    } catch (e: Throwable) {
        // A cancelled task or a coroutine cancellation is logged at debug level only, so neither
        // sets ERROR nor calls onError.
        if (task.status != DownloadStatus.CANCELLED && e !is CancellationException) {
            AppLogHolder.log.logError()
            task.setStatus(DownloadStatus.ERROR)
            task.segmentListener?.onError(e, task.downloadId)
        } else {
            AppLogHolder.log.logDebug(e.message)
        }
    }
}

/**
 * Launchable form of [downloadHlsJob] for the task's Java code; the last constructor argument is
 * not used.
 */
internal class DownloadHlsJob(
    private val task: HlsDownloadTask,
    private val mediaUrl: String?,
    private val outFile: String,
    private val downloadUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.downloadHlsJob(task, mediaUrl, outFile, downloadUrl)
}
