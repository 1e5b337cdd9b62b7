/*
 * Appends the downloaded segment files to the shared output stream in list order, checking the
 * downloader's cancel state before each step, then deletes them through the downloader's storage
 * helper. An entry that is null or has no file writes nothing and adds nothing to the total.
 */
package com.code.app.downloader.hls

import com.code.app.safhelper.utils.ContentUriOutputStream
import kotlinx.coroutines.CoroutineScope
import okio.buffer
import okio.sink
import okio.source
import java.io.File

/**
 * Writes the downloaded segment files into [outStream] starting at [filePos].
 * Returns the sum of the sizes recorded for the segments.
 */
internal class MergeSegmentsAction(
    private val filePos: Long,
    private val downloader: HlsDownloader,
    private val outStream: ContentUriOutputStream,
    private val segmentFiles: List<Pair<Long, File?>?>
) {
    operator fun invoke(scope: CoroutineScope): Long {
        downloader.throwIfCancelled(scope)
        // Seeks the output before writing, so a resumed download continues at the saved write
        // position.
        outStream.position = filePos
        downloader.throwIfCancelled(scope)
        val dataOut = outStream.sink().buffer()
        downloader.throwIfCancelled(scope)
        var totalSize = 0L
        for (case in segmentFiles) {
            downloader.throwIfCancelled(scope)
            case?.second?.source()?.buffer()?.use { input ->
                downloader.throwIfCancelled(scope)
                dataOut.writeAll(input)
                dataOut.flush()
            }
            totalSize += case?.first ?: 0L
        }
        downloader.throwIfCancelled(scope)
        dataOut.flush()
        // Deletion runs only after every segment has been written and flushed; a cancel during the
        // merge leaves the files in place.
        for (case in segmentFiles) {
            val segmentFile = case?.second
            if (segmentFile != null) {
                downloader.fileHelper.deleteFile(downloader.context, segmentFile)
            }
        }
        return totalSize
    }
}
