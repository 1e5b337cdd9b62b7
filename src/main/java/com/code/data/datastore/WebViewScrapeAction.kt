/*
 * Loads mediaUrl in a WebViewScrapper and passes each media result to the caller's emitter, whose
 * last argument is false for a found item and true for the final call. The shared BooleanRef
 * remembers across all callbacks whether anything was found. Each callback's text is checked for
 * error URLs and a restriction marker, then read either as one URL or as a JSON list of results.
 */
package com.code.data.datastore

import android.util.Patterns
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.google.gson.reflect.TypeToken
import com.videodownloader.imgurvideodownloader.R
import logging.AppLogHolder
import restriction.ManifestRestrictedException
import notfound.MediaNotFoundException
import errors.NetworkUnavailableException
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import kotlin.jvm.internal.Ref

internal class WebViewScrapeAction(
    private val repository: PostRepository,
    private val scrapper: Ref.ObjectRef<WebViewScrapper?>,
    private val parser: ContentParser,
    private val mediaUrl: String,
    private val foundResources: Ref.BooleanRef,
) : ((WebViewResult?, Throwable?, Boolean) -> Unit) -> Unit {
    override operator fun invoke(resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit) {
        AppLogHolder.logger.logVerbose("")

        // When this check on the context is false, the call fails at once with
        // NetworkUnavailableException and no scrapper is created.
        if (com.bumptech.glide.c_2.e0(repository.context).not()) {
            throw NetworkUnavailableException("Network is not connected")
        }

        val watchResources = parser.watchResources
        // Stored in the caller-supplied ref, so code holding that ref can reach the running
        // scrapper.
        scrapper.element = WebViewScrapper(watchResources)
        scrapper.element?.scrap(
            repository.context,
            mediaUrl,
            parser,
            { res, finalUrl, page, isDone ->
                try {
                    val urlErrors = parser.urlErrors
                    // A final URL containing any configured error fragment ends the scrape with
                    // MediaNotFoundException, which is caught below and sent as a terminal error.
                    if (!urlErrors.isNullOrEmpty() && urlErrors.any { finalUrl.contains(it) }) {
                        throw MediaNotFoundException(
                            repository.context.getString(
                                R.string.error_media_not_found_message_details
                            ) + "\n" + mediaUrl + "\n==> \uD83D\uDEAB $finalUrl"
                        )
                    }
                    if (res.contains("manifest_restricted")) {
                        throw ManifestRestrictedException(res)
                    }
                    // toHttpUrl throws IllegalArgumentException for text that is not an http or
                    // https URL, such as a JSON array, and that sends the text to the list branch.
                    val httpUrl = try {
                        res.toHttpUrl()
                    } catch (_: IllegalArgumentException) {
                        null
                    }
                    if (null != httpUrl) {
                        foundResources.element = true
                        val webViewResult = WebViewResult()
                        webViewResult.url = res

                        try {
                            val guessFileName = URLUtil.guessFileName(res, null, null)
                            guessFileName?.let {
                                // A name containing m3u8 is a live stream, so b.m3u8 gets the
                                // title b.mp4. Other names count as video only when their
                                // extension maps to a video MIME type. Failures here are logged
                                // and the result is still emitted.
                                if (it.contains("m3u8")) {
                                    webViewResult.isVideo = true
                                    webViewResult.isLiveStream = true
                                    webViewResult.title = it.replace(".m3u8", ".mp4")
                                } else {
                                    val fileExtensionFromUrl = File(it).extension
                                    val mimeTypeFromExtension =
                                        MimeTypeMap.getSingleton()
                                            .getMimeTypeFromExtension(fileExtensionFromUrl)
                                    val safeMimeType = mimeTypeFromExtension ?: ""
                                    val isVideo = safeMimeType.startsWith("video")
                                    if (isVideo) {
                                        webViewResult.isVideo = true
                                    }
                                }
                            }
                        } catch (_: Throwable) {
                            AppLogHolder.logger.logError()
                        }
                        resultEmitter.invoke(webViewResult, null, false)
                    } else {
                        val type = object :
                            TypeToken<List<WebViewResult>>() {}.type
                        // Only entries with a non-empty URL matching WEB_URL are emitted. The
                        // original title is kept as parentTitle and dots in title become spaces,
                        // so clip.v2.mp4 turns into clip v2 mp4.
                        val asQueue = repository.dataUtils.deserialize(res, type) as List<WebViewResult>?
                        if (!asQueue.isNullOrEmpty()) {
                            val iterator = asQueue.iterator()
                            while (iterator.hasNext()) {
                                val webViewResult = iterator.next()
                                val url = webViewResult.url
                                if (!url.isNullOrEmpty() && Patterns.WEB_URL.matcher(webViewResult.url!!)
                                        .matches()
                                ) {
                                    foundResources.element = true
                                    webViewResult.parentTitle = webViewResult.title
                                    webViewResult.title = (webViewResult.title?.replace(".", " "))
                                    resultEmitter(webViewResult, null, false)
                                }
                            }
                        }
                    }
                } catch (e: ManifestRestrictedException) {
                    // Restriction and not-found errors end the scrape at once as terminal errors
                    // and skip the done handling below; any other throwable is only logged.
                    resultEmitter(null, e, true)
                    return@scrap
                } catch (e: MediaNotFoundException) {
                    resultEmitter(null, e, true)
                    return@scrap
                } catch (th: Throwable) {
                    AppLogHolder.logger.logError()
                }
                // Only the callback with isDone set sends the closing call. It is an error when no
                // callback ever set foundResources, otherwise a null result with a null error. If
                // the emitter throws on the error call, it is called again with that throwable.
                if (isDone.not()) {
                    return@scrap

                } else if (foundResources.element.not()) {
                    try {
                        resultEmitter(null, Exception("Could not find media file"), true)
                    } catch (th: Throwable) {
                        resultEmitter(null, th, true)
                    }
                } else {
                    return@scrap resultEmitter(null, null, true)
                }
            }
        )
    }
}
