package com.code.app.downloader.model

/**
 * One file found for a download: a direct link, a media file from a social fetch or an HLS
 * playlist entry. The list of the download input dialog shows one row per FileInfo, and the user
 * edits its name, selection and trim times there before the download starts.
 *
 * Only url, fileName and fileSize are required; the rest default to empty values. Java callers
 * pass all 27 constructor arguments.
 */
class FileInfo(
    var url: String,
    var fileName: String,
    var fileSize: Long,
    /** False for YouTube and embedded videos, which cannot be downloaded directly. */
    var isSupported: Boolean = false,
    var dimension: Dimensions? = null,
    var thumbUrl: String? = null,
    /** Falls back to the file name when empty. */
    var title: String? = null,
    var mediaName: String? = null,
    /** The page the file was found on; it becomes the download's referer. */
    var sourceUrl: String? = null,
    var mimeType: String? = null,
    var resolution: String? = null,
    /** The media id of a fetched file, or the uid of the download it was fetched for. */
    var uid: String? = null,
    var isVideo: Boolean = false,
    var isImage: Boolean = false,
    var isAudio: Boolean = false,
    /** True for HLS streams. */
    var isLiveStream: Boolean = false,
    var isMasterFile: Boolean = false,
    /** Qualities, formats or image options to choose from; null when there are none. */
    var options: List<FileInfo>? = null,
    /** Index into options of the chosen entry. */
    var selectedIndex: Int = 0,
    var isYoutube: Boolean = false,
    var isEmbedded: Boolean = false,
    var errorMessage: String? = null,
    var regionDownloadable: Boolean = false,
    /** In milliseconds; 0 or less when unknown. */
    var duration: Long = 0L,
    var error: Throwable? = null,
    /** Bits per second of an HLS variant. */
    var bandwidth: Long = 0L,
    /** A separate audio track to mux with the video, if any. */
    var audioUrl: String? = null
) {
    /** Name typed by the user in the row, without the extension. */
    var name: String? = null

    /** Shown on the name field, for an empty or too long name or a bad trim range. */
    var nameError: String? = null

    /** Extra advice shown under errorMessage. */
    var errorHint: String? = null

    var isSelected: Boolean = false

    /** Set once the file's details are known, so the row stops showing as loading. */
    var isResolved: Boolean = false

    /** For an HLS playlist: true when it lists variants (it has a BANDWIDTH tag). */
    var resumed: Boolean = false

    /** Trim region in milliseconds; an end of 0 means up to the end. */
    var isTrimEnabled: Boolean = false
    var startTime: Long = 0L
    var endTime: Long = 0L

    /** The trim region as the download records it: one pair while trimming is on, else none. */
    val regions: Regions
        get() = Regions().also { if (isTrimEnabled) it.add(longArrayOf(startTime, endTime)) }

    /** When true, no extension is guessed from the URL for a name without one. */
    var isExtensionFixed: Boolean = false

    /** The uid of the entry that holds this one in its options. */
    var parentId: String? = null

    var caption: String? = null
    var captionData: Any? = null
    var source: Any? = null

    /** Time of the file in milliseconds; 0 when unknown. */
    var fileTime: Long = 0L

    fun hasOptions(): Boolean = !options.isNullOrEmpty()

    // Other names the callers use for the same values.

    val urlKey: String
        get() = url

    var downloadUrl: String
        get() = url
        set(value) {
            url = value
        }

    var thumbnail: String?
        get() = thumbUrl
        set(value) {
            thumbUrl = value
        }

    var isHls: Boolean
        get() = isLiveStream
        set(value) {
            isLiveStream = value
        }

    val mediaUrl: String?
        get() = audioUrl

    val formats: List<FileInfo>?
        get() = options

    var variants: List<FileInfo>?
        get() = options
        set(value) {
            options = value
        }

    var selectedOption: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    val selectedFormatIndex: Int
        get() = selectedIndex
}
