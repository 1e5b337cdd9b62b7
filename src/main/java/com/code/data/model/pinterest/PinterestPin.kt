package com.code.data.model.pinterest

import com.google.gson.annotations.SerializedName

/**
 * One pin as Pinterest describes it (read with Gson). A pin is a single image or video, a carousel
 * of images, or a story (pages of image and video blocks). link is the page the pin points to.
 */
class PinterestPin {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("grid_title")
    var gridTitle: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("images")
    var images: Map<String, PinterestImage>? = null

    @SerializedName("videos")
    var videos: PinterestVideoContainer? = null

    @SerializedName("carousel_data")
    var carousel: PinterestCarousel? = null

    @SerializedName("story_pin_data")
    var storyPinData: PinterestStoryPinData? = null
}

/** One size of an image: its address and its size in pixels. */
class PinterestImage {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0
}

/** One rendition of a video: its address, size in pixels, length in ms and a still image. */
class PinterestVideo {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0

    @SerializedName("duration")
    var duration: Long = 0L

    @SerializedName("thumbnail")
    var thumbnail: String? = null
}

/** The images of a carousel pin, in order. */
class PinterestCarousel {
    @SerializedName("carousel_slots")
    var carouselSlots: List<PinterestCarouselSlot>? = null
}

/** One image of a carousel, in its sizes. */
class PinterestCarouselSlot {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("images")
    var images: Map<String, PinterestImage>? = null
}

/** The pages of a story pin. */
class PinterestStoryPinData {
    @SerializedName("pages")
    var pages: List<PinterestStoryPage>? = null
}

/** One page of a story pin: its blocks, or a single video or image. */
class PinterestStoryPage {
    @SerializedName("blocks")
    var blocks: List<PinterestPinStoryBlock>? = null

    @SerializedName("video")
    var video: PinterestVideoContainer? = null

    @SerializedName("image")
    var image: PinterestStoryImage? = null
}

/** One block of a story page: an image, a video, or both. */
class PinterestPinStoryBlock {
    @SerializedName("image")
    var image: PinterestStoryImage? = null

    @SerializedName("video")
    var video: PinterestVideoContainer? = null
}

/** The image of a story block or page, in its sizes. */
class PinterestStoryImage {
    @SerializedName("images")
    var images: Map<String, PinterestImage>? = null
}
