/*
 * Copies a WebViewResult into a MediaFile created from its url and thumbnail, field by field, and
 * converts child results the same way.
 */
package app.mapping

import com.code.data.model.webview.WebViewResult
import com.code.domain.app.model.Dimensions
import com.code.domain.app.model.MediaFile

object MediaFileMapper {

    @JvmStatic
    fun toMediaFile(item: WebViewResult): MediaFile {
        val mediaFile  = MediaFile.forUrl(item.url, item.thumb)

        with(mediaFile) {
            id = item.id
            // A missing title becomes an empty string rather than null.
            title = item.title ?: ""
            video = item.isVideo
            audio = item.isAudio
            liveStream = item.isLiveStream
            bandwidth = item.bandwidth
            mediaOverlayUrl = item.mediaUrl
            masterFile = item.isMasterPlaylist
            youtube = item.isYoutube
            embedded = item.isEmbedded
            description = item.description
            resolution = item.resolution
            parentTitle = item.parentTitle
            resolutionVariants = item.isResolutionVariants
            duration = item.duration
            regionDownloadable = item.regionDownloadable

            // Dimensions are set only when at least one side is non-zero; e.g. 0x0 keeps the
            // default, while 640x0 sets it.
            if (item.width != 0 || item.height != 0) {
                dimensions = Dimensions(item.width, item.height)
            }

            // Null children stay null rather than becoming an empty list.
            children = item.children?.map { toMediaFile(it)}

            error = item.error

        }
        return mediaFile
    }
}
