package com.code.data.datastore

import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.domain.app.model.MediaFile
import functions.Mapper

class MediaFileMapper2(
    private val fileInfoLoader: FileInfoLoader,
    private val parser: ContentParser
) :
    Mapper<Any, Any> {
    override fun apply(t_Got: Any): Any {
        val webViewResult = t_Got as WebViewResult
        // The URL goes through applyUrlConverters, while the thumbnail is passed unchanged.
        val mediaFile = MediaFile.forUrl(
            FileInfoLoader.applyUrlConverters(
                fileInfoLoader, parser, webViewResult.url
            ), webViewResult.thumb
        )
        // Dots become spaces, and a missing title becomes an empty string.
        mediaFile.title = webViewResult.title?.replace(".", " ") ?: ""
        return mediaFile
    }
}
