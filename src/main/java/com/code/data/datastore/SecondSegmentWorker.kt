/*
 * Turns a parsed Pinterest response into one MediaFile for the pin named by the final URL. The pin
 * is looked up first by id in the pins map, then taken from the first pin-page resource, then from
 * resource responses named PinResource. A carousel or story pin becomes a parent file whose
 * children get titles from their URLs, and any other pin is mapped directly. A lone video with no
 * media URL is then marked as YouTube or embedded from its link.
 */
package com.code.data.datastore

import android.webkit.URLUtil
import com.code.data.model.pinterest.PinterestResponse
import com.code.domain.app.model.ContentSelector
import com.code.domain.app.model.MediaFile
import mapping.MediaMapper
import com.code.app.view.main.report.CrashReporter

/**
 * Builds a MediaFile from an already parsed response for the pin that finalUrl identifies. It
 * throws when no pin id or no pin is found, and both cases are reported to CrashReporter first.
 */
internal class SecondSegmentWorker(
    private val repository: PostRepository,
    private val finalUrl: String,
    private val contentSelector: ContentSelector,
    private val mediaUrl: String,
    private val response: PinterestResponse,
) : () -> MediaFile {
    override fun invoke(): MediaFile {
        // An empty id counts as missing: the let is skipped and control falls through to the
        // "Could not get Pin id" throw at the end.
        PostRepository.extractPostId(finalUrl, contentSelector)?.takeIf { it.isNotEmpty() }?.let { pinId ->
            var pinterestPin = response.pins?.get(pinId)
            // This fallback runs when the id is not a key of pins or pins is null, and it uses
            // only the first pin-page resource, whatever its id.
            if (pinterestPin == null) {
                val values = response.resources?.data?.pinPageResource?.values
                pinterestPin = values?.firstOrNull()?.data
            }
            if (pinterestPin == null) {
                val resourceResponses = response.resourceResponses
                if (resourceResponses != null) {
                    val iterator = resourceResponses.iterator()
                    // Every entry is scanned, so the last one named "PinResource" with data wins.
                    // One with no data leaves the pin as it was.
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (next.name == "PinResource") {
                            val pinResponseResults = next.response
                            pinterestPin = pinResponseResults?.data ?: pinterestPin
                        }
                    }
                }
            }
            if (pinterestPin != null) {

                // Each branch of the if/else yields a MediaFile that the apply block below
                // finishes. The return in that block leaves invoke, so the code after this if runs
                // only when no pin was found.
                return repository.mapper.let { mapper ->
                    if (pinterestPin.carousel != null) {

                        // Both album branches build the parent from the pin itself and attach the
                        // collected children at the end of the branch.
                        val parentMediaFile = MediaMapper.createParentFile(pinterestPin)

                        val childrenMediaFiles = mutableListOf<MediaFile>()

                        pinterestPin.carousel?.carouselSlots?.forEach { carouselSlot ->
                            /** add mediaFile **/
                            MediaMapper.addFile(childrenMediaFiles, mapper.toMediaFile(carouselSlot))
                        }


                        // Titles come from the file name of the media URL, or of the thumbnail
                        // when that is null or empty, with the last extension cut off. A file name
                        // photo.large.jpg gives photo.large, and a name with no dot gives an empty
                        // title because the missing-delimiter value is "".
                        childrenMediaFiles.forEach { media ->
                            val url =
                                media.mediaUrl.takeIf { it.isNullOrEmpty().not() } ?: media.thumbUrl
                            media.title =
                                URLUtil.guessFileName(url, null, null).substringBeforeLast(".", "").trim()

                        }
                        parentMediaFile.children = childrenMediaFiles
                        parentMediaFile

                    } else if (pinterestPin.storyPinData != null) {

                        val parentMediaFile = MediaMapper.createParentFile(pinterestPin)
                        val childrenMediaFiles = mutableListOf<MediaFile>()
                        // Each story page adds files by the first rule that fits: its blocks if it
                        // has any, where each block may add both an image set and a video.
                        // Otherwise its video if the video list is non-empty, otherwise its image.
                        // A page matching none of these adds nothing.
                        pinterestPin.storyPinData?.pages?.forEach {
                            if (it.blocks.isNullOrEmpty().not()) {
                                it.blocks?.forEach { pinterestPinStoryBlock ->
                                    pinterestPinStoryBlock.image?.also { storyPinImage ->

                                        /** add mediaFiles **/
                                        MediaMapper.addFile(
                                            childrenMediaFiles,
                                            mapper.imagesToMediaFiles(
                                                images = storyPinImage.images,
                                                debug = true
                                            )
                                        )
                                    }
                                    pinterestPinStoryBlock.video?.also { storyPinVideo ->
                                        /** add mediaFile **/
                                        MediaMapper.addFile(
                                            childrenMediaFiles,
                                            MediaMapper.videoToMediaFile(
                                                video = storyPinVideo
                                            )
                                        )
                                    }

                                }
                            } else if ((it.video != null).and(it.video?.videoList.isNullOrEmpty()
                                    .not())
                            ) {

                                it.video?.also { /** add mediaFile **/ MediaMapper.addFile(
                                        childrenMediaFiles,
                                        MediaMapper.videoToMediaFile(
                                            video = it
                                        )
                                    )
                                }

                            } else {

                                if (it.image != null) {

                                    childrenMediaFiles.let { mediaFiles ->
                                        it.image?.also { storyPinImage ->
                                            /** add mediaFiles **/
                                            MediaMapper.addFile(
                                                mediaFiles,
                                                mapper.imagesToMediaFiles(
                                                    images = storyPinImage.images,
                                                    debug = true
                                                )
                                            )
                                        }
                                    }
                                }

                            }
                        }

                        // Same title rule as for carousel children.
                        childrenMediaFiles.forEach { media ->
                            val url =
                                media.mediaUrl.takeIf { it.isNullOrEmpty().not() } ?: media.thumbUrl
                            media.title =
                                URLUtil.guessFileName(url, null, null).substringBeforeLast(".", "").trim()
                        }
                        parentMediaFile.children = childrenMediaFiles

                        parentMediaFile

                    } else {
                        mapper.toMediaFile(pinterestPin)
                    }.apply {
                        val baseMediaFile = this
                        // True only when children is non-null and non-empty, so a carousel or
                        // story pin that produced no children is checked like a single file.
                        val isAlbum = baseMediaFile.children?.isNullOrEmpty()?.not() == true
                        if (isAlbum.not()) {
                            if (baseMediaFile.isVideo) {
                                val mediaAsVideo = baseMediaFile.mediaUrl
                                // A video with no direct media URL can only be reached through its
                                // link. youtube is set from the link check, which is false when
                                // link is null. embedded is set only when the link is non-empty
                                // and is otherwise left as it was.
                                if (mediaAsVideo.isNullOrEmpty()) {
                                    val link = baseMediaFile.link
                                    val isYoutube = (link != null) && VerificationUtils.isYoutubeVideo(
                                        url = link
                                    )
                                    baseMediaFile.youtube = isYoutube
                                    if (baseMediaFile.link.isNullOrEmpty().not()) {
                                        baseMediaFile.embedded = true
                                    }
                                }
                            }
                        }
                        return baseMediaFile
                    }
                }
            }
            // The reported exception and the thrown one are separate objects with the same
            // message; reporting first means the report is made whatever the caller does with the
            // throw.
            Exception("Pin not found $mediaUrl -> $finalUrl").also {
                CrashReporter.reportException(
                    it
                )
            }
            throw Exception("Pin not found $mediaUrl -> $finalUrl")
        }
        Exception("Could not get Pin id $mediaUrl -> $finalUrl").also {
            CrashReporter.reportException(
                it
            )
        }
        throw Exception("Could not get Pin id $mediaUrl -> $finalUrl")
    }
}
