/*
 * Starts a WebView scrape of mediaUrl: given a result emitter, it calls scrapper.scrap and wraps
 * the emitter in a ScrapResultCollector that shares this launcher's parser, data store, videoInfo
 * and foundResources, so each scrapper report is turned into emitted results.
 */
package com.code.data.datastore

import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class WebViewScrapLauncher(
	private val scrapper: WebViewScrapper,
	private val dataStore: InstagramDataStore,
	private val mediaUrl: String,
	private val parser: ContentParser,
	private val videoInfo: Ref.ObjectRef<WebViewResult>,
	private val foundResources: AtomicBoolean
) :
	Lambda<Unit>(1), ((WebViewResult?, Throwable?, Boolean) -> Unit) -> Unit {
	override fun invoke(resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit) {
		scrapper.scrap(
			dataStore.context, mediaUrl, parser,
			ScrapResultCollector(
				parser, dataStore, mediaUrl, videoInfo, foundResources, resultEmitter
			)
		)
	}
}
