/*
 * Given a result emitter, this checks connectivity and then starts a WebView scrape of the media
 * URL. Every resource report goes to a TwitterResourceCallback that shares the found-resources
 * flag and the environment. It differs from GenericScrapeAction only in the callback it uses and
 * its environment type.
 */
package com.code.data.datastore

import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import kotlin.jvm.internal.Ref

internal class TwitterScrapeAction(private val dataStore: DataStoreEnvironment, private val scrapper: WebViewScrapper, private val mediaUrl: String,
                                   private val parser: ContentParser, private val foundResources: Ref.BooleanRef
) : ((WebViewResult?, Throwable?, Boolean) -> Unit) -> Unit {
        override fun invoke(resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit) {
            ak.a_2.a.b()
            // When the connectivity check fails, the exception is thrown before scraping starts,
            // so neither results nor a completion reach the emitter.
            if (com.bumptech.glide.c_2.e0(dataStore.context).not())
                throw errors.NetworkUnavailableException("Network is not connected")
            scrapper.scrap(
                dataStore.context,
                mediaUrl,
                parser,
                TwitterResourceCallback(foundResources, dataStore, resultEmitter)
            )
        }
    }
