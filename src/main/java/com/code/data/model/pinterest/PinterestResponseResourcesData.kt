package com.code.data.model.pinterest

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/** The resources of a pin page: the pin page resources keyed by request. */
class PinterestResponseResourcesData {
    @SerializedName("PinPageResource")
    var pinPageResource: Map<String, PinPageResourceData>? = null

    /**
     * Reads the resources object; when it has no PinPageResource object, pinPageResource stays
     * null. The entries are read through [context], so the pin page reader registered beside this
     * one applies.
     */
    class PinterestResponseResourcesDataDeserializer(private val gson: Gson) : JsonDeserializer<PinterestResponseResourcesData> {
        val type: Type = PinterestResponseResourcesData::class.java

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PinterestResponseResourcesData {
            val data = PinterestResponseResourcesData()
            val pages = json.takeIf { it.isJsonObject }?.asJsonObject?.get("PinPageResource")
            if (pages != null && pages.isJsonObject) {
                data.pinPageResource = context.deserialize(pages, PinPageResourceData.PinterestPinPageDeserializer(gson).type)
            }
            return data
        }
    }
}

/** The resources part of a pin page answer. */
class PinterestResponseResources {
    @SerializedName("data")
    var data: PinterestResponseResourcesData? = null
}
