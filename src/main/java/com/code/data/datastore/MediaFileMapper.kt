/*
 * Turns a scraped WebViewResult into a MediaFile. The URL is first rewritten by each regex rule of
 * the content parser in turn. The title, media flags, description, resolution and, when known,
 * dimensions are then copied across.
 */
package com.code.data.datastore

import android.net.Uri
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.domain.app.model.Dimensions
import com.code.domain.app.model.MediaFile
import functions.Mapper as d_2

class MediaFileMapper constructor(private val dataStore: DataStoreEnvironment, private val contentParser: ContentParser): d_2<WebViewResult, MediaFile?> {
    override fun apply(webViewResult: WebViewResult): MediaFile {
        //Rewrite uri if applicable
        var url = webViewResult.url

        //Rewtite url using rules
        for(rule in contentParser.urlConverter) {
            // Rules apply in iteration order, and each one sees the output of the previous rule,
            // so a later rule can match text an earlier replacement produced.
            url = url.replace(rule.key.toRegex(), rule.value)
        }

        val uri = Uri.parse(url)
        return MediaFile.forUrl(uri.toString(), webViewResult.thumb).run {
            title = webViewResult.title ?: ""
            isVideo = webViewResult.isVideo
            isAudio = webViewResult.isAudio
            description = webViewResult.description
            resolution = webViewResult.resolution
            // A zero width or height is treated as unknown and leaves dimensions unset.
            if (webViewResult.width != 0 && webViewResult.height != 0) dimensions = Dimensions(webViewResult.width, webViewResult.height)
            this
        }
    }
}
