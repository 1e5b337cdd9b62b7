/*
 * Parses raw response text into a PinterestResponse using a Gson that knows four custom
 * deserializers, each built from the repository's shared Gson and registered under the type it
 * reports. The parse runs when the object is called as a function, and the result may be null;
 * SecondSegmentWorker then works from a non-null PinterestResponse.
 */
package com.code.data.datastore

import com.code.data.model.pinterest.PinPageResourceData
import com.code.data.model.pinterest.PinterestResponse
import com.code.data.model.pinterest.PinterestResponseResourcesData
import com.code.data.model.pinterest.PinterestVideoContainer
import com.code.data.scrapper.ResultParser
import com.google.gson.GsonBuilder

internal class FirstSegmentWorker(
    private val repository: PostRepository,
    private val content: String,
) : () -> PinterestResponse? {

    override fun invoke(): PinterestResponse? {
        val pinterestPinAdapter = PinterestResponse.PinterestResponsePinListDeserializer(
            repository.gson
        )
        val pinterestResponseResourcesDataAdapter = PinterestResponseResourcesData.PinterestResponseResourcesDataDeserializer(
            repository.gson
        )
        val pinterestVideoListDeserializer = PinterestVideoContainer.PinterestVideoListDeserializer(
            repository.gson
        )
        val pinterestPinPageAdapter = PinPageResourceData.PinterestPinPageDeserializer(
            repository.gson
        )
        // A fresh builder, so the adapters registered here apply only to this parse and
        // repository.gson is left as it is.
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(pinterestPinAdapter.type, pinterestPinAdapter)
        gsonBuilder.registerTypeAdapter(
            pinterestResponseResourcesDataAdapter.type,
            pinterestResponseResourcesDataAdapter
        )
        gsonBuilder.registerTypeAdapter(
            pinterestVideoListDeserializer.type,
            pinterestVideoListDeserializer
        )
        gsonBuilder.registerTypeAdapter(pinterestPinPageAdapter.type, pinterestPinPageAdapter)
        return gsonBuilder.create().let { pinterestGson ->
            ResultParser.parse(
                content,
                PinterestResponse::class.java,
                pinterestGson
            )
        }

    }
}
