/*
 * A callback that, given a ResultEmitter, starts a WebView scrape of mediaUrl with the resolver's
 * context and the parser. Every result the scraper reports goes to a ScrapResultHandler built with
 * the same videoInfo holder, selector and foundResources flag.
 */
package com.code.data.datastore

import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.domain.app.model.ContentSelector
import callbacks.Callback
import callbacks.ResultEmitter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

class ScrapLauncher(
    private val scrapper: WebViewScrapper,
    private val serviceResolver: ServiceResolver,
    private val mediaUrl: String,
    private val parser: ContentParser,
    private val videoInfo: Ref.ObjectRef<WebViewResult?>,
    private val selector: ContentSelector,
    private val foundResources: AtomicBoolean
) : Callback<ResultEmitter> {

    /**
     * Each call creates a fresh handler bound to the given emitter, while the Ref and
     * AtomicBoolean it passes on are the same objects for every call.
     */
    override fun invoke(p1: ResultEmitter) {
        val resultEmitter = p1 as ResultEmitter
        scrapper.scrap(
            serviceResolver.context,
            mediaUrl,
            parser,
            ScrapResultHandler(
                serviceResolver,
                mediaUrl,
                parser,
                videoInfo,
                selector,
                foundResources,
                resultEmitter
            )
        )
    }
}
