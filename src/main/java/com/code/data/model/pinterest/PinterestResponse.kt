package com.code.data.model.pinterest

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * What a pin page yields (read with Gson): the pins keyed by id, the page resources, and the
 * resource responses, each of which names its resource ("PinResource" for a pin) and carries its
 * data.
 */
class PinterestResponse {
    @SerializedName("pins")
    var pins: Map<String, PinterestPin>? = null

    @SerializedName("resources")
    var resources: PinterestResponseResources? = null

    @SerializedName("resourceResponses")
    var resourceResponses: List<PinterestResourceResponse>? = null

    /**
     * Reads the pins, sent as an object keyed by pin id or as a list of pins (then keyed by their
     * own id; a pin without one is left out). Each pin is read through the context, so the readers
     * registered beside this one (video lists) apply inside it; [gson] is the app's plain reader
     * that the callers hand in.
     */
    class PinterestResponsePinListDeserializer(private val gson: Gson) : JsonDeserializer<Map<String, PinterestPin>> {
        val type: Type = object : TypeToken<Map<String, PinterestPin>>() {}.type

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, PinterestPin> {
            val result = LinkedHashMap<String, PinterestPin>()
            when {
                json.isJsonObject -> for ((key, value) in json.asJsonObject.entrySet()) {
                    if (value.isJsonObject) result[key] = context.deserialize(value, PinterestPin::class.java)
                }
                json.isJsonArray -> for (value in json.asJsonArray) {
                    if (!value.isJsonObject) continue
                    val pin: PinterestPin = context.deserialize(value, PinterestPin::class.java)
                    pin.id?.let { result[it] = pin }
                }
            }
            return result
        }
    }
}

/** One resource response: the resource's name and its response. */
class PinterestResourceResponse {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("response")
    var response: PinResponseResults? = null
}

/** The body of a resource response: the pin it carries. */
class PinResponseResults {
    @SerializedName("data")
    var data: PinterestPin? = null
}
