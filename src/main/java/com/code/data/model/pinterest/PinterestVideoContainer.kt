package com.code.data.model.pinterest

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * The renditions of a video. Pinterest sends them as an object keyed by format ("V_720P",
 * "V_HLSV4", ...); [PinterestVideoListDeserializer] turns it into a list in the order sent.
 */
class PinterestVideoContainer {
    @SerializedName("video_list")
    var videoList: List<PinterestVideo>? = null

    /**
     * Reads a video container whose video_list is either an object keyed by format or already a
     * list. Renditions without an address are left out. Each rendition is read with [gson].
     */
    class PinterestVideoListDeserializer(private val gson: Gson) : JsonDeserializer<PinterestVideoContainer> {
        val type: Type = PinterestVideoContainer::class.java

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PinterestVideoContainer {
            val container = PinterestVideoContainer()
            val list = json.takeIf { it.isJsonObject }?.asJsonObject?.get("video_list") ?: return container
            val items = when {
                list.isJsonObject -> list.asJsonObject.entrySet().map { it.value }
                list.isJsonArray -> list.asJsonArray.toList()
                else -> emptyList()
            }
            container.videoList = items
                .filter { it.isJsonObject }
                .map { gson.fromJson(it, PinterestVideo::class.java) }
                .filter { !it.url.isNullOrEmpty() }
            return container
        }
    }
}
