/*
 * Handles each callback from a web-view scrape, turning the reported content into WebViewResult
 * items that go to the emitter. ScrapeStarter passes in the Ref holders, so the chosen video info,
 * the found flag and the not-found evidence carry over between calls. Content that parses as an
 * HTTP URL is resolved directly. Anything else is read as a JSON list of results. When the scrape
 * reports it has finished, a final emission with the done flag reports success, a missing page or
 * no media found.
 */
package com.code.data.datastore

import callbacks.CallbackEmitter
import callbacks.ResultEmitterCallback
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.google.gson.reflect.TypeToken
import failures.ContentNotFoundException
import io.reactivex.rxjava3.internal.operators.observable.o_2
import kotlin.jvm.internal.Ref
import logging.AppLogHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ResultCollector(
    private val dataSource: TwitchDataSource,
    private val videoInfo: Ref.ObjectRef<WebViewResult?>,
    private val parser: ContentParser,
    private val foundResources: Ref.BooleanRef,
    private val resultEmitter: CallbackEmitter<WebViewResult?>,
    private val notFoundUrl: Ref.ObjectRef<String?>,
    private val notFoundContent: Ref.BooleanRef,
) : ResultEmitterCallback {

    override operator fun invoke(
        content: String,
        currentUrl: String,
        newUrl: String?,
        hasFinished: Boolean,
    ) {
        // Keeps a parsing failure so that the final generic error can carry it as its cause.
        var error: Throwable? = null
        try {
            // Content counts as a bare URL when toHttpUrlOrNull accepts it. A resolved info with
            // an empty url is dropped without being emitted.
            if (content.toHttpUrlOrNull() != null) {
                val info = o_2.j(dataSource.context, content, videoInfo.element, parser, false)
                if (info.url.isNotEmpty()) {
                    info.url = o_2.a(info.url, parser)
                    foundResources.element = true
                    // A result that already has a title keeps priority, and a later find replaces
                    // videoInfo only while its title is null or empty.
                    if (videoInfo.element?.title.isNullOrEmpty()) {
                        videoInfo.element = info
                    }
                    resultEmitter.invoke(info, null, false)
                }
            } else {
                val jsonType = object : TypeToken<List<WebViewResult>>() {}.type
                // A null list from deserialize skips the loop, but the not-found checks and finish
                // handling below still run.
                val jsonList = dataSource.dataUtils.deserialize<List<WebViewResult>>(content, jsonType)

                jsonList?.forEach { bean ->
                    try {
                        // only entries with a valid http(s) URL are considered
                        if (bean.url.toHttpUrlOrNull() != null) {
                            // The first entry with a title seeds videoInfo before its URL is
                            // checked for a blob prefix.
                            if (videoInfo.element == null && !bean.title.isNullOrEmpty()) {
                                videoInfo.element = bean
                            }
                            // Non-blob entries are emitted directly, or replaced by the o_2.j
                            // result first when marked as live streams. The return skips the blob
                            // title handling below.
                            if (!bean.url.startsWith("blob:")) {
                                // Try to find livestream resource
                                var wvr = bean
                                if (bean.isLiveStream) {
                                    wvr = o_2.j(dataSource.context, bean.url, null, parser, true)
                                }

                                if (wvr.url.isNotEmpty()) {
                                    wvr.url = o_2.a(wvr.url, parser)
                                    foundResources.element = true
                                    if (videoInfo.element?.title.isNullOrEmpty()) {
                                        videoInfo.element = wvr
                                    }
                                    resultEmitter.invoke(wvr, null, false)
                                }
                                return@forEach
                            }
                            // Try to set title metadata for found blob resources
                            if (!bean.title.isNullOrEmpty()) {
                                videoInfo.element?.let {
                                    it.title = bean.title
                                    if (videoInfo.element?.url?.startsWith("blob:") == true) {
                                        foundResources.element = true
                                        resultEmitter.invoke(videoInfo.element, null, false)
                                    }
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // A failure on one entry is logged and the loop continues with the next
                        // entry.
                        AppLogHolder.logger.logError()
                    }
                }
            }
        } catch (e: Throwable) {
            error = e
            AppLogHolder.logger.logError()
        }

        // Decide whether the page reports missing content
        val webPageUrl = content
        // Once set, notFoundContent stays true on later calls. For example, an early
        // page-not-found marker still leads to ContentNotFoundException even if a later page looks
        // normal. notFoundUrl keeps the most recent matching URL.
        val wrongUrl = parser.urlErrors?.any { currentUrl.contains(it) } == true
        if (wrongUrl) {
            notFoundUrl.element = currentUrl
        }
        notFoundContent.element = notFoundContent.element || wrongUrl ||
                webPageUrl.contains("page-not-found__browse-channels-button") ||
                webPageUrl.contains("This clip is no longer available")

        // With no resource found, the error is a ContentNotFoundException naming the recorded or
        // current URL, or else a generic exception with any parse error as its cause. If emitting
        // that error throws, the thrown error is emitted instead.
        if (hasFinished) {
            if (!foundResources.element) {
                try {
                    resultEmitter.invoke(
                        null,
                        if (notFoundContent.element) {
                            ContentNotFoundException("Page not found\n${notFoundUrl.element ?: currentUrl}")
                        } else {
                            Exception("TwitchService could not find media file", error)
                        },
                        true
                    )
                } catch (e: Throwable) {
                    resultEmitter.invoke(null, e, true)
                }
            } else {
                // With resources found, the finish signal carries neither a result nor an error.
                resultEmitter.invoke(null, null, true)
            }
        }
    }
}
