/*
 * Handles each result the scraper reports. It sorts the raw text into an error, a single URL, or a
 * deserialized list, and collects usable WebViewResults. Each one is emitted as a non-final item,
 * and then a terminal error or completion may follow. Across calls, videoInfo keeps the current
 * best video entry and foundResources records whether anything was ever emitted. Together they let
 * the final call tell "nothing found" apart from a normal finish.
 */
package com.code.data.datastore

import blocking.BlockedUrlException
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.videodownloader.imgurvideodownloader.R
import io.reactivex.rxjava3.internal.operators.observable.o_2
import logging.AppLogHolder
import callbacks.ResultEmitter
import callbacks.ResultEmitterCallback
import notfound.MediaNotFoundException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import restrictions.NotDownloadableException
import restrictions.RestrictedContentException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean
import com.code.domain.app.model.ContentSelector

class ScrapResultHandler(
    private val serviceResolver: ServiceResolver,
    private val mediaUrl: String,
    private val parser: ContentParser,
    private val videoInfo: Ref.ObjectRef<WebViewResult?>,
    private val selector: ContentSelector,
    private val foundResources: AtomicBoolean,
    private val resultEmitter: ResultEmitter,
) : ResultEmitterCallback {

    /**
     * p1 is the parsed result, p2 the request URL, and p4 marks the final report; p3 is not read.
     */
    override fun invoke(p1: String, p2: String, p3: String?, p4: Boolean) {
        AppLogHolder.logVerbose()
        var parsedResult = p1 as String
        val requestUrl = p2 as String
        val webViewResults = ArrayList<WebViewResult>()
        val isComplete = p4 as Boolean
        var err: Exception? = null
        // Checks run in this order and the first match wins: marker strings, then blocked URL
        // fragments, then a single valid URL, then list deserialization.
        if (parsedResult.contains("manifest_restricted") || parsedResult.contains("resource_login_required")) {
            err = RestrictedContentException(parsedResult)
        } else if (parsedResult.contains("social_content_not_found")) {
            err =
                MediaNotFoundException(serviceResolver.context.getString(R.string.error_media_not_found_message_details) + "\n" + mediaUrl + "\n==> \uD83D\uDEAB $requestUrl")
        } else if (parsedResult.contains("social_content_type_not_downloadable")) {
            err = NotDownloadableException(requestUrl, 0)
        } else if (parser.getUrlErrors()?.any { requestUrl.contains(it) } == true) {
            err =
                BlockedUrlException(serviceResolver.context.getString(R.string.error_media_not_found_message_details) + "\n" + mediaUrl + "\n==> \uD83D\uDEAB $requestUrl")
        } else if (isValidUrl(parsedResult)) {
            val result = o_2.j(
                serviceResolver.context,
                parsedResult,
                videoInfo.element,
                parser,
                false
            )
            if (result.url.isNotEmpty()) {
                result.url = o_2.a(result.url, parser)
                // With useIdTit set and a stored id present, the id replaces the title; otherwise
                // the existing title just loses its dots.
                if (selector.useIdTit && !videoInfo.element?.id.isNullOrEmpty()) {
                    result.title = videoInfo.element?.id
                } else {
                    result.title = result.title?.replace(".", " ")
                }
                webViewResults.add(result)
            }
        } else {
            // A null list adds nothing, and control goes straight to the emitting and completion
            // logic.
            val result =
                serviceResolver.dataUtils.deserialize<List<WebViewResult>?>(
                    parsedResult, WebViewResultListHistory().type
                )
            if (result != null) {
                for (webViewResult in result) {
                    try {
                        // parentTitle keeps the title as it was before dots are replaced.
                        webViewResult.parentTitle = webViewResult.title
                        webViewResult.title = webViewResult.title?.replace(".", " ")
                        if (webViewResult.isVideo) {
                            if (!isValidUrl(webViewResult.url)) continue
                            // The first video entry with a non-empty title becomes the stored
                            // videoInfo.
                            if ((videoInfo.element == null) && !webViewResult.title.isNullOrEmpty()) {
                                videoInfo.element = webViewResult
                            }
                            // A blob entry is never added itself. It only lends its title to the
                            // stored entry, which is added only if its own URL also starts with
                            // "blob:".
                            if (webViewResult.url.startsWith("blob:")) {
                                if (!webViewResult.title.isNullOrEmpty()) {
                                    videoInfo.element?.apply {
                                        title = webViewResult.title
                                    }
                                    if (videoInfo.element?.url?.startsWith("blob:") == true) {
                                        webViewResults.add(videoInfo.element!!)
                                    }
                                }
                            } else {
                                var resultToAdd = webViewResult
                                // Live streams or master playlists that have no children are
                                // passed through o_2.j with true before they are kept.
                                if (resultToAdd.isLiveStream || resultToAdd.isMasterPlaylist) {
                                    if (resultToAdd.children.isNullOrEmpty()) {
                                        resultToAdd = o_2.j(
                                            serviceResolver.context,
                                            resultToAdd.url, resultToAdd, parser, true
                                        )
                                    }
                                }
                                if (resultToAdd.url.isNotEmpty()) {
                                    resultToAdd.url = o_2.a(resultToAdd.url, parser)
                                    // The stored entry is replaced by this one while the stored
                                    // entry has no title.
                                    if (videoInfo.element?.title.isNullOrEmpty()) {
                                        videoInfo.element = resultToAdd
                                    }
                                    webViewResults.add(resultToAdd)
                                }
                            }
                        } else if (isValidUrl(webViewResult.url) || (!webViewResult.thumb.isNullOrEmpty() && isValidUrl(
                                webViewResult.thumb!!
                            ))
                        ) {
                            webViewResults.add(webViewResult)
                        }
                    } catch (ignored: Throwable) {
                        AppLogHolder.logger.logError()
                    }
                }
            }
        }
        // The flag stays set for later calls, so the final call knows results were emitted
        // earlier.
        if (webViewResults.isNotEmpty()) {
            foundResources.set(true)
        }
        // Items always go out before any terminal signal from the same call.
        for (webViewResult in webViewResults) {
            resultEmitter.invoke(webViewResult, null, false)
        }
        // An error ends the stream even when p4 is false.
        if (err != null) {
            resultEmitter.invoke(null, err, true)
        } else if (isComplete) {
            // Reaching the final report with nothing emitted in any call produces
            // MediaNotFoundException.
            if (!foundResources.get()) {
                try {
                    resultEmitter.invoke(null, MediaNotFoundException("Could not find media file"), true)
                } catch (ignored: Throwable) {
                    resultEmitter.invoke(null, ignored, true)
                }
            } else {
                resultEmitter.invoke(null, null, true)
            }
        }
    }

    private fun isValidUrl(url: String): Boolean {
        return url.toHttpUrlOrNull() != null
    }
}
