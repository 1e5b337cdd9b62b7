/*
 * Converts a scraped WebViewResult into a MediaFile. The URL is rewritten by the parser's regex
 * rules and stripped of byte-range query parameters, and the remaining metadata is copied across.
 */
package com.code.data.datastore

import androidx.core.net.toUri
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.domain.app.model.Dimensions
import com.code.domain.app.model.MediaFile
import functions.Mapper
import com.code.data.datastore.DataStoreConfig as WebViewDataSource

internal class WebViewResultMapper(private val dataSource: WebViewDataSource, private val parser: ContentParser) : Mapper<WebViewResult, MediaFile> {
    override fun apply(webViewFileInfo: WebViewResult): MediaFile {
        var uri = webViewFileInfo.url
        // Rules run in the map's iteration order, each on the previous output, so one rule can
        // rewrite what an earlier rule produced. Each key is compiled as a regex, and an invalid
        // pattern throws.
        for ((key, value) in parser.urlConverter) {
            // Apply the parser's URL rewrite rules
            val regex = Regex(key)
            uri = regex.replace(uri, value)
        }

        val parsedUri = uri.toUri()
        // The query is rebuilt without bytestart and byteend but keeps every other parameter. For
        // example, a?x=1&bytestart=0&byteend=99 becomes a?x=1. A repeated parameter keeps only its
        // first value, because getQueryParameter returns one.
        val uriBuilder = parsedUri.buildUpon().clearQuery()
        val keys = parsedUri.queryParameterNames
        val parameters = keys.toMutableSet().apply {
            removeAll(listOf("bytestart", "byteend"))
        }
        parameters.forEach {
            uriBuilder.appendQueryParameter(it, parsedUri.getQueryParameter(it))
        }
        val trimmedUri = uriBuilder.build()

        return MediaFile
            .forUrl(trimmedUri.toString(), webViewFileInfo.thumb)
            .also {
                // Dots in the title become spaces, and a null title becomes an empty string.
                it.title = webViewFileInfo.title?.replace(".", " ").orEmpty()
                it.isVideo = webViewFileInfo.isVideo
                it.isAudio = webViewFileInfo.isAudio
                it.description = webViewFileInfo.description
                it.resolution = webViewFileInfo.resolution
                // Dimensions are set only when both width and height are non-zero, so a 0 in
                // either leaves the default.
                if (webViewFileInfo.width != 0 && webViewFileInfo.height != 0) {
                    it.dimensions = Dimensions(webViewFileInfo.width, webViewFileInfo.height)
                }
            }
    }
}
