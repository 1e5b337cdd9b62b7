package com.code.data.model.pinterest

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** One entry of a pin page resource: the pin it describes. */
class PinPageResourceData {
    @SerializedName("data")
    var data: PinterestPin? = null

    /**
     * Reads the pin page resources, an object keyed by request; entries that are not objects are
     * left out. Each entry is read through the context, so the readers registered beside this one
     * apply inside it; [gson] is the app's plain reader that the callers hand in.
     */
    class PinterestPinPageDeserializer(private val gson: Gson) : JsonDeserializer<Map<String, PinPageResourceData>> {
        val type: Type = object : TypeToken<Map<String, PinPageResourceData>>() {}.type

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, PinPageResourceData> {
            val result = LinkedHashMap<String, PinPageResourceData>()
            if (json.isJsonObject) {
                for ((key, value) in json.asJsonObject.entrySet()) {
                    if (value.isJsonObject) result[key] = context.deserialize(value, PinPageResourceData::class.java)
                }
            }
            return result
        }
    }
}
