/*
 * Builds a WebViewScrapper from the parser's watched resources and stores it in the shared
 * reference. It then returns whatever the scrapper's scrap call yields for the media URL, with the
 * last flag set to false.
 */
package com.code.data.datastore

import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import kotlin.jvm.internal.Ref

internal class CreateWebViewScrapperAction(
    private val contentParser: ContentParser,
    private val scrapperRef: Ref.ObjectRef<WebViewScrapper?>,
    private val repository: PostRepository,
    private val mediaUrl: String
) : () -> Any? {
    override fun invoke(): Any? {
        val scrapper = WebViewScrapper(contentParser.watchResources)
        // The scrapper is published before scrap runs, so other holders of the reference can reach
        // it while the scrape is in progress.
        scrapperRef.element = scrapper
        return scrapper.scrap(repository.context, repository.okHttpClient, mediaUrl, contentParser, false)
    }
}
