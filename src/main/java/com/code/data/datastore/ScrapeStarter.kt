/*
 * Starts a web-view scrape for one media URL when invoked with an emitter. All shared Ref state
 * goes to a ResultCollector, which reports results back through that emitter. The new scraper is
 * stored in its Ref, so any holder of the same Ref, such as a ScraperCancelTask, can reach it.
 */
package com.code.data.datastore

import callbacks.Callback
import callbacks.CallbackEmitter
import com.bumptech.glide.c_2
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import errors.NetworkUnavailableException
import kotlin.jvm.internal.Ref
import logging.AppLogHolder

class ScrapeStarter(
    private val dataSource: TwitchDataSource,
    private val scraper: Ref.ObjectRef<WebViewScrapper?>,
    private val mediaUrl: String,
    private val parser: ContentParser,
    private val videoInfo: Ref.ObjectRef<WebViewResult?>,
    private val foundResources: Ref.BooleanRef,
    private val notFoundUrl: Ref.ObjectRef<String?>,
    private val notFoundContent: Ref.BooleanRef,
) : Callback<CallbackEmitter<WebViewResult?>> {

    override fun invoke(resultEmitter: CallbackEmitter<WebViewResult?>) {
        AppLogHolder.logVerbose()

        // When c_2.e0 returns false for the context, NetworkUnavailableException is thrown before
        // any scraper is created or stored.
        if (!c_2.e0(dataSource.context)) {
            throw NetworkUnavailableException("Network is not connected")
        }
        scraper.element = WebViewScrapper()
        scraper.element?.scrap(dataSource.context, mediaUrl, parser, ResultCollector(dataSource, videoInfo, parser, foundResources, resultEmitter, notFoundUrl, notFoundContent))
    }
}
