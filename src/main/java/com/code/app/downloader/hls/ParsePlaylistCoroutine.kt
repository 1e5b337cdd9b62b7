/*
 * Fetches an HLS master playlist over HTTP and turns its variant streams into FileInfo entries on
 * the fetcher's fileInfo. A first pass stores every line in items and collects #EXT-X-MEDIA
 * renditions whose URI resolves. A second pass, starting at the first line containing BANDWIDTH,
 * pairs each stream line's bandwidth, resolution and audio group with the next URI line. The
 * connection and response code are kept on the fetcher for cancellation and error reporting.
 */
package com.code.app.downloader.hls

import android.webkit.URLUtil
import com.code.app.downloader.model.Dimensions
import com.code.app.downloader.model.FileInfo
import logging.AppLogHolder as AppLog
import util.readAttribute
import util.readRawAttribute
import java.net.HttpURLConnection

internal suspend fun HlsSegmentFetcher.ParsePlaylistCoroutine(task: HlsDownloadTask) {
    val conn = url.openConnection() as HttpURLConnection
    // Stored before connect so CancelConnectionCoroutine can disconnect a request that is still in
    // progress.
    connection = conn
    conn.setRequestProperty("User-Agent", io.reactivex.rxjava3.internal.operators.observable.z_2.x(task.context))
    conn.connect()
    // Saved on the fetcher so a later failure is reported with this status.
    responseCode = conn.responseCode

    var links: MutableList<FileInfo>? = null
    var offset = 0L
    var maxBandwidth = 0L
    var resolution = ""
    val mediaLinks = mutableListOf<HlsMediaType>()
    var selectedAudio: HlsMediaType? = null
    val reader = conn.inputStream.bufferedReader()
    var line = ""
    reader.use { r ->
        while (r.readLine()?.also { line = it } != null) {
            // Lines are appended to the fetcher's items list, after whatever it already holds.
            items.add(line)
            if (line.contains("#EXT-X-MEDIA")) {
                val uRI = HlsSegmentFetcher.resolveUrl(this, line.readAttribute("URI"), url)?.toString().orEmpty()
                if (uRI.isNotEmpty()) {
                    mediaLinks.add(
                        HlsMediaType(
                            line.readAttribute("TYPE"),
                            line.readAttribute("GROUP-ID"),
                            line.readAttribute("NAME"),
                            uRI,
                            line.readAttribute("DEFAULT"),
                            line.readAttribute("LANGUAGE")
                        )
                    )
                }
            }
        }
    }
    for (x in items) {
        if (x.contains("BANDWIDTH")) {
            resumed = true
        }
        // Once resumed is true it stays true, so header lines before the first BANDWIDTH line are
        // skipped and every later line is examined.
        if (!resumed) continue
        when {
            x.contains("BANDWIDTH") -> {
                try {
                    offset = x.readRawAttribute("BANDWIDTH").toLong()
                    // A bandwidth equal to task.elapsedMillis is taken as is; otherwise a running
                    // maximum is kept, e.g. 800000 then 400000 keeps 800000.
                    maxBandwidth = if (task.elapsedMillis > 0 && offset == task.elapsedMillis)
                        offset
                    else
                        offset.coerceAtLeast(maxBandwidth)
                    if (x.contains("RESOLUTION")) {
                        resolution = x.readRawAttribute("RESOLUTION")
                    }
                    if (x.contains("AUDIO")) {
                        selectedAudio = mediaLinks.find { it.type == "AUDIO" && it.groupId == x.readAttribute("AUDIO") }
                    }
                } catch (e: NumberFormatException) {
                    // A non-numeric BANDWIDTH leaves offset, resolution and audio at their
                    // previous values.
                    AppLog.logger.log()
                }
            }

            // The offset, resolution and selectedAudio from the latest stream line carry over, so
            // a variant without RESOLUTION inherits the previous one.
            x.isNotEmpty() && !x.startsWith("#") -> {
                val uRL = HlsSegmentFetcher.resolveUrl(this, x, url)?.toString().orEmpty()
                if (uRL.isNotEmpty()) {
                    val variants = links ?: ArrayList<FileInfo>().also { links = it }
                    val fileName = URLUtil.guessFileName(uRL, null, null) ?: ""
                    val dimensions = Dimensions.Companion.parse(resolution)
                    variants.add(
                        FileInfo(
                            uRL, fileName, 0L, false, dimensions, null, null, null, null, null,
                            resolution, null, true, false, false, true, false, null, 0, false,
                            false, null, false, 0L, null, offset, selectedAudio?.uri
                        )
                    )
                }
            }
        }
    }

    // With variants of 5000000 and 3000000 at one dimension plus 2000000 at another, the 5000000
    // and 2000000 entries remain. Variants stays null when no URI line resolved.
    fileInfo.resumed = resumed
    // One variant per key, the first in sort order wins
    fileInfo.variants = links
        ?.sortedWith(compareByDescending { it.bandwidth })
        ?.distinctBy { it.dimension }
}
