package mapping

import com.code.data.model.pinterest.PinterestCarouselSlot
import com.code.data.model.pinterest.PinterestImage
import com.code.data.model.pinterest.PinterestPin
import com.code.data.model.pinterest.PinterestVideo
import com.code.data.model.pinterest.PinterestVideoContainer
import com.code.domain.app.model.Dimensions
import com.code.domain.app.model.MediaFile
import android.util.Log

/**
 * Turns Pinterest pins into MediaFiles. An image is taken in its original size ("orig") or else
 * its widest size; a video in its widest MP4 rendition, or else its widest rendition of any kind
 * (an HLS playlist).
 */
class MediaMapper {

    /** A video pin becomes its video, any other pin its image. */
    fun toMediaFile(pin: PinterestPin): MediaFile {
        val image = bestImage(pin.images)
        val file = pin.videos?.let { videoToMediaFile(it) } ?: imageToMediaFile(image)
        file.id = pin.id ?: file.id
        file.title = pin.title?.takeIf { it.isNotEmpty() } ?: pin.gridTitle ?: ""
        file.description = pin.description
        file.link = pin.link
        if (file.thumbUrl.isNullOrEmpty()) file.thumbUrl = image?.url
        return file
    }

    fun toMediaFile(slot: PinterestCarouselSlot): MediaFile {
        val file = imageToMediaFile(bestImage(slot.images))
        file.id = slot.id ?: file.id
        file.title = slot.title ?: ""
        file.link = slot.link
        return file
    }

    /**
     * The image in its best size as a one-item list; no sizes give an empty list. With [debug] the
     * chosen address is written to the debug log.
     */
    fun imagesToMediaFiles(images: Map<String, PinterestImage>?, debug: Boolean): List<MediaFile> {
        val image = bestImage(images) ?: return emptyList()
        if (debug) Log.d("MediaMapper", "image ${image.url}")
        return listOf(imageToMediaFile(image))
    }

    companion object {
        /**
         * The file that holds a carousel's or story's files as children: the pin's id, title,
         * description, link and best image as thumbnail, with no media of its own.
         */
        @JvmStatic
        fun createParentFile(pin: PinterestPin): MediaFile {
            val thumb = bestImage(pin.images)?.url
            return MediaFile.forUrl("", thumb).apply {
                id = pin.id ?: ""
                title = pin.title?.takeIf { it.isNotEmpty() } ?: pin.gridTitle ?: ""
                description = pin.description
                link = pin.link
            }
        }

        @JvmStatic
        fun addFile(files: MutableList<MediaFile>, file: MediaFile?) {
            if (file != null) files.add(file)
        }

        @JvmStatic
        fun addFile(files: MutableList<MediaFile>, newFiles: List<MediaFile>) {
            files.addAll(newFiles)
        }

        /** The best rendition as a video file, or null when the container has none. */
        @JvmStatic
        fun videoToMediaFile(video: PinterestVideoContainer): MediaFile? {
            val renditions = video.videoList.orEmpty().filter { !it.url.isNullOrEmpty() }
            val best: PinterestVideo = renditions.filter { it.url!!.substringBefore('?').endsWith(".mp4") }
                .maxByOrNull { it.width } ?: renditions.maxByOrNull { it.width } ?: return null
            return MediaFile.forUrl(best.url, best.thumbnail).apply {
                isVideo = true
                dimensions = Dimensions(best.width, best.height)
                duration = best.duration
            }
        }

        private fun bestImage(images: Map<String, PinterestImage>?): PinterestImage? {
            val usable = images.orEmpty().filterValues { !it.url.isNullOrEmpty() }
            return usable["orig"] ?: usable.values.maxByOrNull { it.width }
        }

        private fun imageToMediaFile(image: PinterestImage?): MediaFile =
            MediaFile.forUrl(image?.url ?: "", image?.url).apply {
                if (image != null) dimensions = Dimensions(image.width, image.height)
            }
    }
}
