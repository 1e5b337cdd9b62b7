package com.code.data.model.webview

/**
 * One media entry found by a page scraper: the JSON objects its script returns are read into
 * this class by field name, and the Kotlin scrapers also build it by hand. url is the media
 * address, thumb its preview image, mediaUrl a separate audio track for a video, children the
 * variants or album items, width/height the picture size (0 when unknown).
 */
class WebViewResult {
    var id: String? = null
    var url: String = ""
    var thumb: String? = null
    var title: String? = null
    var parentTitle: String? = null
    var description: String? = null
    var resolution: String? = null
    var mediaUrl: String? = null
    var width: Int = 0
    var height: Int = 0
    var duration: Long = 0L
    var bandwidth: Long = 0L
    var isVideo: Boolean = false
    var isAudio: Boolean = false
    var isLiveStream: Boolean = false
    var isMasterPlaylist: Boolean = false
    var isYoutube: Boolean = false
    var isEmbedded: Boolean = false
    var isResolutionVariants: Boolean = false
    var regionDownloadable: Boolean = false
    var children: List<WebViewResult>? = null

    /** A failure met while resolving this entry; never part of the JSON. */
    @Transient
    var error: Throwable? = null
}
