/*
 * Turns a WebViewResult into a MediaFile. The URL is rewritten by the loader's convertUrl using
 * the parser, the thumbnail is carried over, and the title has its dots replaced.
 */
package com.code.data.datastore

import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.domain.app.model.MediaFile
import functions.Mapper
import com.code.data.datastore.PostRepository as FileInfoLoader

class MediaFileMapper2(
    private val fileInfoLoader: FileInfoLoader,
    private val parser: ContentParser
) :
    Mapper<Any, Any> {
    override fun apply(t_Got: Any): Any {
        val webViewResult = t_Got as WebViewResult
        // The URL goes through convertUrl, while the thumbnail is passed unchanged.
        val mediaFile = MediaFile.forUrl(
            fileInfoLoader.convertUrl(
                parser, webViewResult.url
            ), webViewResult.thumb
        )
        // A null title becomes an empty string rather than null, and every dot turns into a space,
        // so "clip.part.1" becomes "clip part 1".
        mediaFile.title = webViewResult.title?.replace(".", " ") ?: ""
        return mediaFile
    }
}
