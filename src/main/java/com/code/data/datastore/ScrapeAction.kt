/*
 * Creates a WebViewScrapper that watches the parser's resources and stores it in the shared Ref so
 * a cancel task can reach it later. It then returns the scraper's Flowable of html and final URL
 * pairs for mediaUrl.
 */
package com.code.data.datastore

import callbacks.Action
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Flowable as Constants

internal class ScrapeAction(
    private val parser: ContentParser,
    private val scraper: Ref.ObjectRef<WebViewScrapper?>,
    private val repository: PostRepository,
    private val mediaUrl: String,
) : Action<Constants<Pair<String, String>>> {

    override fun invoke(): Constants<Pair<String, String>> {
        val webViewScrapper = WebViewScrapper(parser.watchResources)
        scraper.element = webViewScrapper
        return webViewScrapper.scrap(repository.context, repository.okHttpClient, mediaUrl, parser, true)
    }
}
