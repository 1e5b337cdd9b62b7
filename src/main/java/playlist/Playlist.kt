package playlist

import java.net.URL

/** The byte range of one segment (EXT-X-BYTERANGE): [length] bytes from [offset]; -1 means the whole file. */
data class SegmentInfo(val length: Int, val offset: Int)

/** Segment ranges that mean "the whole segment". */
object SegmentKey {
    @JvmField
    val NONE = SegmentInfo(-1, 0)
}

/** A parsed media playlist: the total length in seconds, and per segment its URL, duration and byte range. */
data class PlaylistResult(
    val totalDuration: Float,
    val segmentUrls: List<URL>,
    val durations: List<Float>,
    val byteRanges: List<SegmentInfo>
)
