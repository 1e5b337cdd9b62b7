/*
 * Downloads an HLS stream into one output file and returns that file's path once every selected
 * segment is written. It first makes sure the output and temp folders exist, then opens the output
 * stream through the downloader's file helper. It parses the playlist and fetches segments three
 * at a time with async, appending each group through HlsDownloader.writeSegments. Resume state
 * (currentSegment, writePosition, bytesDownloaded, segmentCount) lives on the shared HlsDownloader
 * and is updated after each group, so a later run continues after the last written segment.
 * Cancellation is checked between the main steps, and the finally block always closes connections.
 */
package com.code.app.downloader.hls

import app.download.helpers.ImageLoader
import com.code.app.downloader.model.DownloadStatus
import com.code.app.safhelper.utils.SafHelper
import com.code.data.datastore.MultiLogger
import com.videodownloader.imgurvideodownloader.R
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import playlist.SegmentKey
import storage.StorageUtils
import util.getOrNullUpTo

/** Progress of a segment download: id, progress, elapsed, previous bytes, bytes, speed, index, count, total. */
typealias ProgressCallback = (Int, Float, Long, Long, Long, Long, Int, Int, Long) -> Unit

/**
 * Runs one HLS download against a shared HlsDownloader, reading its trim, bitrate and resume
 * fields and writing its progress, stream and status.
 */
internal class SegmentDownloadJob(
    private val downloader: HlsDownloader,
    private val progressCallback: ProgressCallback?,
    private val outFile: String,
    private val streamUrl: URL,
    private val tmpFolderName: String?
) {

    /**
     * Any failure or cancellation propagates to the caller; outFile is returned only after the
     * status has been set to COMPLETED.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): String {
        // The listener is registered first, so every updateProgress call below reaches it.
        downloader.setProgressListener(progressCallback)
        var totalTmpFile: File? = null
        try {
            MultiLogger.logVerbose(streamUrl.toString())
            // outFile must have a parent folder, otherwise the !! throws before any stream is
            // opened.
            File(outFile).parentFile!!.also {
                if (!downloader.fileHelper.fileExists(it.absolutePath)) {
                    downloader.fileHelper.createFolderPath(downloader.context, it.absolutePath)
                }
            }
            val downloadDir = ImageLoader.getDownloadTempDir(downloader.context, downloader.id)
            // Without a tmpFolderName, the temp folder is named after the output file, for example
            // "clip.mp4" gives "clip".
            val tmpFile = File(downloadDir, tmpFolderName ?: File(outFile).nameWithoutExtension)
            totalTmpFile = tmpFile
            if (!downloader.fileHelper.fileExists(tmpFile.absolutePath)) {
                downloader.fileHelper.createFolderPath(downloader.context, tmpFile.absolutePath)
            }
            downloader.throwIfCancelled(coroutineScope)
            // The open error is kept rather than thrown at once, so that a more descriptive
            // exception can be built from it.
            var openError: Throwable? = null
            val stream = try {
                downloader.fileHelper.openOutputStream2(downloader.context, outFile, null)
            } catch (e: Throwable) {
                openError = e
                null
            }
            if (stream == null) {
                // Collecting permission and path details can fail too, and in that case the
                // original open error becomes the cause.
                val outEx = try {
                    val grantedPerms = StorageUtils.getPersistedPermissions(downloader.context)
                        .joinToString { it.uri.toString() }
                    IOException(
                        "Could not create out stream for $outFile, perm path: " +
                            downloader.fileHelper.getFileInfo(downloader.context, outFile)?.path +
                            ", granted perms: [" + grantedPerms + "], ext paths: [" +
                            StorageUtils.getExternalStoragePaths(downloader.context).joinToString() + "]",
                        openError
                    )
                } catch (e: Throwable) {
                    openError
                }
                // The thrown message comes from the open error, or from the localized permission
                // string when there is no message.
                val message = openError?.message
                    ?: downloader.context.getString(R.string.error_permission_not_granted)
                throw Exception(message, outEx)
            }
            downloader.setOutStream(stream)
            downloader.setUri(stream.uri)
            // A failure to keep the URI permission is only logged, and the download goes on.
            try {
                StorageUtils.takeUriPermission(downloader.context, stream.uri)
                downloader.ping()
            } catch (e: Throwable) {
                MultiLogger.logError("Could not keep permission for ${downloader.outputUri}")
            }
            downloader.throwIfCancelled(coroutineScope)
            downloader.setStreamUrl(streamUrl)
            stream.use {
                downloader.loadPlaylist(streamUrl)
                // Only the segment URLs, durations and keys are used from the parsed playlist.
                val (_, segmentUrls, segmentDurations, segmentKeys) = downloader.parsePlaylist(streamUrl)
                // Reset the resume state when the playlist changed or the output is empty
                if (downloader.segmentCount > 0 &&
                    (downloader.segmentCount != segmentUrls.size || stream.size2() == 0L)
                ) {
                    downloader.currentSegment = -1
                    downloader.writePosition = 0L
                    downloader.bytesDownloaded = 0L
                    MultiLogger.logDebug("Playlist changed, segments: ${segmentUrls.size}")
                }
                downloader.segmentCount = segmentUrls.size
                // Trim positions are mapped to segment indices; startIndex is clamped into
                // 0..size-1, so with 10 segments a value of 12 becomes 9 and -1 becomes 0.
                val firstSegment = downloader.segmentIndexAt(segmentDurations, downloader.trimStart)
                var lastIndex = downloader.segmentIndexAt(segmentDurations, downloader.trimEnd)
                val startIndex = max(0, min(firstSegment, segmentUrls.size - 1))
                // An end index of 0 or less is treated as running to the last segment.
                if (lastIndex <= 0) {
                    lastIndex = segmentUrls.size - 1
                }
                lastIndex = min(segmentUrls.size - 1, lastIndex)
                // After a reset, currentSegment is -1, so the download starts at startIndex;
                // otherwise it resumes right after the last written segment.
                val resumeIndex = if (downloader.currentSegment < startIndex) {
                    if (startIndex >= 0) startIndex else 0
                } else {
                    downloader.currentSegment + 1
                }
                // Segments are fetched three at a time
                for (i in resumeIndex..lastIndex step 3) {
                    downloader.throwIfCancelled(coroutineScope)
                    val results = ArrayList<Pair<*, *>?>()
                    val startTime = System.currentTimeMillis()
                    // When getOrNullUpTo gives null for an index, that slot gets no job and its
                    // result stays null.
                    val firstJob = segmentUrls.getOrNullUpTo(i, lastIndex)?.let { segmentUrl ->
                        val key = segmentKeys.getOrNull(i) ?: SegmentKey.NONE
                        // All three downloads start in the caller's scope before any await, so
                        // they run concurrently and share the temp folder.
                        coroutineScope.async {
                            downloader.downloadSegment(segmentUrl, i, totalTmpFile, key)
                        }
                    }
                    val secondJob = segmentUrls.getOrNullUpTo(i + 1, lastIndex)?.let { segmentUrl ->
                        val key = segmentKeys.getOrNull(i + 1) ?: SegmentKey.NONE
                        coroutineScope.async {
                            downloader.downloadSegment(segmentUrl, i + 1, totalTmpFile, key)
                        }
                    }
                    val thirdJob = segmentUrls.getOrNullUpTo(i + 2, lastIndex)?.let { segmentUrl ->
                        val key = segmentKeys.getOrNull(i + 2) ?: SegmentKey.NONE
                        coroutineScope.async {
                            downloader.downloadSegment(segmentUrl, i + 2, totalTmpFile, key)
                        }
                    }
                    var fetched = 1
                    // Results are awaited in slot order, so the list keeps segment order for
                    // writeSegments.
                    results.add(firstJob?.await())
                    results.add(secondJob?.await())
                    results.add(thirdJob?.await())
                    val elapsed = System.currentTimeMillis() - startTime
                    downloader.throwIfCancelled(coroutineScope)
                    val written: Long = HlsDownloader.writeSegments(
                        downloader.totalDuration,
                        downloader,
                        stream,
                        results
                    )
                    // fetched is one more than the last non-null slot, so [a, b, null] gives 2.
                    if (results.getOrNull(0) != null) fetched = 1
                    if (results.getOrNull(1) != null) fetched = 2
                    if (results.getOrNull(2) != null) fetched = 3
                    downloader.bytesDownloaded = downloader.bytesDownloaded + written
                    // For example, i = 6 with fetched = 3 sets currentSegment to 8, and the next
                    // run resumes at 9.
                    downloader.currentSegment = i + fetched - 1
                    downloader.writePosition = stream.position
                    // The total is estimated again when it is unknown or the downloaded bytes have
                    // already reached it.
                    if (downloader.totalBytes == 0L || downloader.bytesDownloaded >= downloader.totalBytes) {
                        // Estimate the total size from the bitrate, or from the average segment size
                        if (downloader.bitrate > 0L) {
                            // The summed durations of the selected range are multiplied by the
                            // bitrate and divided by 8 to turn bits into bytes; 60 at 800000 gives
                            // 6,000,000.
                            downloader.totalBytes = (
                                segmentDurations.subList(
                                    startIndex,
                                    min(lastIndex + 1, downloader.segmentCount)
                                ).sum() * downloader.bitrate / 8
                                ).toLong()
                        } else {
                            // The average bytes per fetched segment is multiplied by the segments
                            // in the range, so 10 segments with 3,000,000 bytes over 3 give
                            // 10,000,000. This estimate only ever grows.
                            val estimate = (lastIndex - startIndex + 1) * written / fetched
                            if (estimate > downloader.totalBytes) {
                                downloader.totalBytes = estimate
                            }
                        }
                    }
                    // Bytes per second, for example 3,000,000 bytes in 1500 ms gives 2,000,000.
                    val speed = if (elapsed > 0L) (written / (elapsed * 0.001f)).toLong() else 0L
                    // The fraction is taken over the trimmed range, so start 0, last 9 and current
                    // 4 give 0.5.
                    downloader.updateProgress(
                        if (downloader.segmentCount > 0) {
                            (downloader.currentSegment - startIndex + 1.0f) / (lastIndex - startIndex + 1.0f)
                        } else {
                            0.0f
                        },
                        speed,
                        downloader.bytesDownloaded,
                        downloader.totalBytes,
                        downloader.currentSegment,
                        downloader.segmentCount,
                        downloader.totalDuration
                    )
                }
                // After the loop the estimate is replaced by the actual byte count, so the final
                // progress of 1 reports matching totals.
                downloader.totalBytes = downloader.bytesDownloaded
                downloader.updateProgress(
                    1f,
                    0L,
                    downloader.bytesDownloaded,
                    downloader.totalBytes,
                    downloader.currentSegment,
                    downloader.segmentCount,
                    downloader.totalDuration
                )
                downloader.setStatus(DownloadStatus.COMPLETED)
            }
        } finally {
            // Runs after success, failure and cancellation; the temp folder is deleted only if its
            // path was reached.
            downloader.closeConnections()
            totalTmpFile?.also {
                downloader.fileHelper.deleteFile(downloader.context, it)
            }
        }
        // The path that was passed in is returned unchanged, not the stream's URI.
        return outFile
    }
}
