/*
 * Downloads one HLS media stream into a content-URI output. loadPlaylist reads the playlist text,
 * and parsePlaylist turns those lines into segment URLs, durations and byte ranges.
 * SegmentDownloadAction fetches each segment into a temporary file with retries, and
 * MergeSegmentsAction appends those files at the current write position. download hands the whole
 * sequence to SegmentDownloadJob on the IO dispatcher. The volatile status is shared with other
 * threads, and the segment and merge actions call throwIfCancelled between steps so that a
 * CANCELLED status stops work. Open segment connections sit in segmentQueue so that disconnectAll
 * can abort them from outside.
 */
package com.code.app.downloader.hls

import android.content.Context
import android.net.Uri
import com.code.app.downloader.model.DownloadStatus
import com.code.app.safhelper.StorageHelperHolder
import com.code.app.safhelper.utils.ContentUriOutputStream
import io.reactivex.rxjava3.internal.operators.observable.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.AppLogHolder
import playlist.PlaylistResult
import playlist.SegmentInfo
import util.readAttribute
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.LinkedBlockingQueue

class HlsDownloader(
    val context: Context,
    val id: Int,
    val chunkSize: Long,
    val rangeStart: Long,
    internal val rangeEnd: Long
) {
    internal var outStream: ContentUriOutputStream? = null
    var uri: Uri? = null
        internal set
    var bytesDownloaded: Long = 0L
    var segmentBytes: Long = 0L
    var segmentCount: Int = 0
    /**
     * Exposed as writePosition: it is the output offset that writeSegments starts merging at, and
     * it is the last value updateProgress reports.
     */
    var contentLength: Long = 0L
    /**
     * Arguments, in order (as HlsDownloadListener.onProgress reads them): id, progress, speed,
     * downloaded bytes, total bytes, time left (ms), segment index, segment count, write position.
     */
    internal var progressListener: ((Int, Float, Long, Long, Long, Long, Int, Int, Long) -> Unit)? = null
    internal val fileHelper = StorageHelperHolder.getStorageHelper(context)
    /**
     * Volatile so coroutines on other threads see a status change without locking; writes go
     * through updateStatus.
     */
    @Volatile @JvmField var status = DownloadStatus.ADDED
    var currentIndex = -1
    /**
     * Holds the connections currently open for segment fetches. SegmentDownloadAction adds each
     * one before connecting and removes it in finally, so disconnectAll can abort a fetch that is
     * blocked on a read.
     */
    internal val segmentQueue = LinkedBlockingQueue<HttpURLConnection>()
    /**
     * Filled by loadPlaylist and only read by parsePlaylist, so loadPlaylist has to run first.
     */
    private val playlistLines = ArrayList<String>()

    suspend fun download(
        name: String,
        url: URL,
        filePath: String,
        progressListener: ((Int, Float, Long, Long, Long, Long, Int, Int, Long) -> Unit)?
    ) = withContext(Dispatchers.IO) {
        // The job receives the IO scope, so throwIfCancelled inside it reacts to that scope's
        // cancellation as well as to the status field.
        SegmentDownloadJob(this@HlsDownloader, progressListener, filePath, url, name).invoke(this)
    }

    /** [download] with the arguments in the order the track coroutines pass them. */
    suspend fun downloadSegments(
        filePath: String,
        url: URL,
        name: String,
        progressListener: ((Int, Float, Long, Long, Long, Long, Int, Int, Long) -> Unit)?
    ) = download(name, url, filePath, progressListener)

    // The names the segment job (SegmentDownloadJob) uses for the members above. The constructor's
    // last three values are the trim start and end (ms) and the chosen bitrate.
    var currentSegment: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    var writePosition: Long
        get() = contentLength
        set(value) { contentLength = value }
    var totalBytes: Long
        get() = segmentBytes
        set(value) { segmentBytes = value }
    val trimStart: Long get() = chunkSize
    val trimEnd: Long get() = rangeStart
    val bitrate: Long get() = rangeEnd
    val outputUri: Uri? get() = uri
    /** The media playlist URL being downloaded. */
    var currentStreamUrl: URL? = null

    fun setStreamUrl(url: URL) {
        currentStreamUrl = url
    }

    fun setUri(value: Uri?) {
        uri = value
    }

    fun setOutStream(stream: ContentUriOutputStream?) {
        outStream = stream
    }

    fun setProgressListener(listener: ((Int, Float, Long, Long, Long, Long, Int, Int, Long) -> Unit)?) {
        progressListener = listener
    }

    fun setStatus(state: DownloadStatus) = updateStatus(state)

    fun closeConnections() = disconnectAll()

    fun segmentIndexAt(durations: List<Float>, position: Long): Int = findSegmentIndex(durations, position)

    /** Total length of the parsed playlist in seconds (set by [parsePlaylist]). */
    var totalDuration: Float = 0.0F

    /**
     * Reports progress to the listener in the order its onProgress reads: (id, progress, bytes per
     * second, bytes downloaded, total bytes, time remaining in ms or -1, segment index, segment
     * count, output write position, kept for a resume); the playlist length is not reported. Nothing
     * is reported once cancelled.
     */
    fun updateProgress(progress: Float, speed: Long, bytes: Long, total: Long, index: Int, count: Int, duration: Float) {
        if (status != DownloadStatus.CANCELLED) {
            // When the speed or remaining bytes are zero or less the result is -1; for example
            // total 10000, bytes 4000 and speed 2000 B/s give 6000 * 1000 / 2000 = 3000 ms.
            val remaining = if (speed > 0L && total > bytes) (total - bytes) * 1000L / speed else -1L
            progressListener?.invoke(id, progress, speed, bytes, total, remaining, index, count, writePosition)
        }
    }

    /** Fetches segment [index] (only its byte range when [range] has a length) into [tmpDir]. */
    internal suspend fun downloadSegment(url: URL, index: Int, tmpDir: File?, range: SegmentInfo): Pair<Long, File?> =
        withContext(Dispatchers.IO) {
            // Attempt 0 gives the full three tries, and segmentCount only appears in error
            // messages. The temp file is named after the index, so fetching the same index again
            // overwrites the same file.
            SegmentDownloadAction(segmentCount, 0, index, this@HlsDownloader, File(tmpDir, "segment_$index.ts"), url, range)
                .invoke(this)
        }

    /** Flushes the output stream, so a lost write permission shows before the segments are fetched. */
    fun ping() {
        outStream?.flush()
    }

    companion object {
        /**
         * Appends the fetched segments to the output at the current write position and returns
         * the number of bytes written.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun writeSegments(
            totalDuration: Float,
            downloader: HlsDownloader,
            stream: ContentUriOutputStream,
            results: ArrayList<Pair<*, *>?>
        ): Long = downloader.mergeSegments(downloader.writePosition, stream, results as ArrayList<Pair<Long, File?>?>)
    }

    fun updateStatus(state: DownloadStatus) {
        // Writers are serialised on the downloader instance, while readers rely on the @Volatile
        // field.
        synchronized(this) {
            status = state
        }
    }

    internal fun disconnectAll() {
        for (connection in segmentQueue) {
            try {
                connection.disconnect()
            } catch (e: Throwable) {
                AppLogHolder.logger.logError()
                AppLogHolder.logger.flush()
            }
        }
        // SegmentDownloadAction also removes its own connection in finally, so a connection may be
        // removed twice, which the queue tolerates.
        segmentQueue.clear()
    }

    /** Reads the playlist at [url] line by line into [playlistLines]. */
    internal fun loadPlaylist(url: URL) {
        var connection: HttpURLConnection? = null
        var reader: BufferedReader? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.setRequestProperty("User-Agent", z_2.x(context))
            connection.connect()
            reader = BufferedReader(InputStreamReader(connection.inputStream))
            var line = ""
            // readLine returns null at the end of the stream; also stores each non-null line in
            // line before the body adds it.
            while (reader.readLine()?.also { line = it } != null) {
                // Lines are appended, so a second call adds to the earlier lines instead of
                // replacing them.
                playlistLines.add(line)
            }
        } finally {
            // Both the reader and the connection are released even when reading throws, and the
            // exception still reaches the caller.
            reader?.use { it.close() }
            connection?.disconnect()
        }
    }

    internal suspend fun downloadSegment(
        segmentIndex: Int,
        segmentTotal: Int,
        attempt: Int,
        file: File,
        url: URL
    ) = withContext(Dispatchers.IO) {
        SegmentDownloadAction(segmentTotal, attempt, segmentIndex, this@HlsDownloader, file, url).invoke(this)
    }

    /** Index of the first segment whose accumulated duration reaches [position] (ms), else the last index. */
    internal fun findSegmentIndex(durations: List<Float>, position: Long): Int {
        // Durations are in seconds and position is in ms. For example, [4.0, 4.0, 4.0] with
        // position 5000 reaches 4000 and then 8000, so it returns 1; position 20000 returns 2; an
        // empty list returns -1.
        var elapsed = 0.0F
        var lastIndex = -1
        durations.forEachIndexed { index, duration ->
            elapsed += duration * 1000
            if (elapsed >= position) {
                return index
            }
            lastIndex = index
        }
        return lastIndex
    }

    internal fun parsePlaylist(url: URL): PlaylistResult {
        val segmentUrls = LinkedList<URL>()
        val durations = ArrayList<Float>()
        val byteRanges = ArrayList<SegmentInfo>()
        var totalDuration = 0.0F
        for (i in playlistLines.indices) {
            // Strips every character up to and including the space from both ends, which also
            // drops the carriage return from CRLF playlists.
            val line = playlistLines[i].trim { it <= ' ' }
            if (line.isNotEmpty()) {
                if (line.startsWith("#EXTINF")) {
                    val parts = line.split(":")
                    if (parts.size >= 2) {
                        // For example "#EXTINF:4.5,title" splits to "4.5,title" and then to "4.5".
                        val values = parts[1].split(",")
                        try {
                            val duration = values[0].toFloat()
                            totalDuration += duration
                            durations.add(duration)
                        } catch (e: Throwable) {
                            // an unparsable duration is skipped
                        }
                    }
                } else if (line.startsWith("#EXT-X-MAP")) {
                    // A zero duration puts the init section into durations without adding time, so
                    // at position 0 findSegmentIndex returns its index.
                    durations.add(0.0F)
                    val mapUri = line.readAttribute("URI").orEmpty()
                    // Anything not starting with "http" is resolved against the playlist URL, for
                    // example "seg1.ts" after ".../a/index.m3u8" gives ".../a/seg1.ts".
                    val mapUrl = if (!mapUri.startsWith("http")) {
                        URL(url, mapUri)
                    } else {
                        URL(mapUri)
                    }
                    segmentUrls.add(mapUrl)
                    val byteRange = line.readAttribute("BYTERANGE").orEmpty()
                    if (byteRange.isNotEmpty()) {
                        // For example "1000@200" becomes SegmentInfo(1000, 200), while "1000"
                        // alone gets offset 0. A length that is zero, negative or not a number
                        // adds no entry.
                        val rangeParts = byteRange.split("@")
                        val length = rangeParts.firstOrNull()?.toIntOrNull()
                        val offset = rangeParts.getOrNull(1)?.toIntOrNull()
                        if (length != null && length > 0) {
                            byteRanges.add(SegmentInfo(length, offset ?: 0))
                        }
                    } else {
                        // A length of -1 makes SegmentDownloadAction send no Range header and
                        // fetch the whole resource.
                        byteRanges.add(SegmentInfo(-1, 0))
                    }
                } else if (line.startsWith("#EXT-X-BYTERANGE")) {
                    val parts = line.split(":")
                    if (parts.size >= 2) {
                        // For example "#EXT-X-BYTERANGE:500@1000" becomes SegmentInfo(500, 1000).
                        val rangeParts = parts[1].split("@")
                        val length = rangeParts.firstOrNull()?.toIntOrNull()
                        val offset = rangeParts.getOrNull(1)?.toIntOrNull()
                        if (length != null && length > 0) {
                            byteRanges.add(SegmentInfo(length, offset ?: 0))
                        }
                    }
                } else if (!line.startsWith("#")) {
                    // Any other line that is not a tag is a media segment URI, resolved the same
                    // way as the map URI.
                    val segmentUrl = if (!line.startsWith("http")) {
                        URL(url, line)
                    } else {
                        URL(line)
                    }
                    segmentUrls.add(segmentUrl)
                }
            }
        }
        // Kept on the downloader for later callers, in addition to being returned in the result.
        this.totalDuration = totalDuration
        return PlaylistResult(totalDuration, segmentUrls, durations, byteRanges)
    }

    internal suspend fun mergeSegments(
        filePos: Long,
        outStream: ContentUriOutputStream,
        segmentFiles: ArrayList<Pair<Long, File?>?>
    ): Long = withContext(Dispatchers.IO) {
        MergeSegmentsAction(filePos, this@HlsDownloader, outStream, segmentFiles).invoke(this)
    }

    internal fun notifyProgress(
        progress: Float,
        elapsed: Long,
        previousBytes: Long,
        currentBytes: Long,
        index: Int,
        count: Int,
        total: Long
    ) {
        if (status != DownloadStatus.CANCELLED) {
            var speed = 0L
            if (elapsed > 0L) {
                // Bytes per second over the elapsed ms; for example 500000 new bytes in 250 ms
                // gives 2000000.
                speed = (currentBytes - previousBytes) * 1000 / elapsed
            }
            progressListener?.invoke(id, progress, elapsed, previousBytes, currentBytes, speed, index, count, total)
        }
    }

    internal fun throwIfCancelled(scope: CoroutineScope) {
        // Throws the exception type that coroutines treat as normal cancellation, so callers
        // unwind without treating it as a download error.
        if (status == DownloadStatus.CANCELLED || !scope.isActive) {
            throw CancellationException("Download was cancelled")
        }
    }
}

/**
 * Fetches one segment into [file] (with a Range request when [range] has a length), trying again
 * up to three attempts in all; returns the byte count and the file.
 */
internal class SegmentDownloadAction(
    private val segmentTotal: Int,
    private val attempt: Int,
    private val segmentIndex: Int,
    private val downloader: HlsDownloader,
    private val file: File,
    private val url: URL,
    private val range: SegmentInfo = SegmentInfo(-1, 0)
) {
    fun invoke(scope: CoroutineScope): Pair<Long, File?> {
        var lastError: Throwable? = null
        // Starts at the given attempt and stops before 3: attempt 0 allows three tries, attempt 2
        // allows one, and attempt 3 or more makes no request and throws.
        for (tryNumber in attempt until 3) {
            downloader.throwIfCancelled(scope)
            try {
                file.parentFile?.mkdirs()
                val connection = url.openConnection() as HttpURLConnection
                // Registered before connecting, so disconnectAll can abort even the connect phase.
                downloader.segmentQueue.add(connection)
                try {
                    // The end is inclusive and computed as a Long; for example offset 100 and
                    // length 50 give "bytes=100-149".
                    if (range.length > 0) {
                        connection.setRequestProperty(
                            "Range", "bytes=${range.offset}-${range.offset.toLong() + range.length - 1}"
                        )
                    }
                    connection.connect()
                    val code = connection.responseCode
                    // A non-2xx reply counts as a failed try and is retried like a network error.
                    if (code !in 200..299) {
                        throw java.io.IOException("HTTP $code for segment $segmentIndex of $segmentTotal")
                    }
                    // The size returned is the byte count copied into the file.
                    val size = connection.inputStream.use { input ->
                        file.outputStream().use { output -> input.copyTo(output) }
                    }
                    return Pair(size, file)
                } finally {
                    downloader.segmentQueue.remove(connection)
                    connection.disconnect()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                lastError = e
            }
        }
        // The error from the final try is rethrown; the generic IOException appears only when no
        // try ran.
        throw lastError ?: java.io.IOException("Could not fetch segment $segmentIndex of $segmentTotal")
    }
}
