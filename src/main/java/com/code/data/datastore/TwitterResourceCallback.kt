/*
 * Handles each resource report from a Twitter WebView scrape and emits media results. A raw URL
 * seen on a load-resource event becomes a video result when its guessed file name ends in mp4. An
 * m3u8 playlist is downloaded and, if it lists variant streams, expanded into one video result per
 * resolvable variant. Other URLs are emitted as plain results, and non-URL text is deserialized as
 * a result list. A shared flag records any find, and the last callback closes the stream.
 */
package com.code.data.datastore

import android.util.Patterns
import android.webkit.URLUtil
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.adblock.PageEvent
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.internal.Ref

class TwitterResourceCallback(
    private val foundResources: Ref.BooleanRef,
    private val dataStore: DataStoreEnvironment,
    private val resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit
) : (String, String, String?, Boolean) -> Unit {
    override fun invoke(res: String, p2: String, eventName: String?, lastCallback: Boolean) {
        if (Patterns.WEB_URL.matcher(res).matches()) {
            foundResources.element = true
            // The event name is parsed and compared with LOAD_RESOURCE, and the extension comes
            // from the guessed file name, so a path ending in clip.mp4 gives mp4.
            val resultList = if (eventName?.let { PageEvent.fromString(it) } == PageEvent.LOAD_RESOURCE && URLUtil.guessFileName(res, null, null) != null && (File(
                    URLUtil.guessFileName(res, null, null)).extension == "mp4")) {
                listOf(WebViewResult().apply { url = res; isVideo = true; title = URLUtil.guessFileName(url, null, null) })
            } else if (eventName?.let { PageEvent.fromString(it) } == PageEvent.LOAD_RESOURCE && URLUtil.guessFileName(res, null, null) != null && (File(
                    URLUtil.guessFileName(res, null, null)).extension == "m3u8")) {
                // The playlist text is fetched with URL.readText, and any IO failure propagates
                // out of the callback.
                val fetchFile = URL(res).readText()
                // A playlist containing BANDWIDTH is read as a variant list; without it, the
                // playlist URL itself is emitted as a plain, non-video result.
                if (fetchFile.contains("BANDWIDTH")) {
                    //Multiple files present, passing along all file names
                    val baseUrl = URL(res)
                    val listUrlQuality = fetchFile.lines()
                    val allQualityUrlList = mutableListOf<WebViewResult>()
                    for (i in listUrlQuality.indices) {
                        if (listUrlQuality[i].contains("BANDWIDTH")) {
                            try {
                                val resolutionIndex = listUrlQuality[i].indexOf("RESOLUTION=")
                                // The value starts right after "RESOLUTION=" (10 + 1 characters)
                                // and ends at the next comma or at the end of the line. For
                                // example, "BANDWIDTH=800000,RESOLUTION=640x360,CODECS=x" yields
                                // "640x360". With no RESOLUTION, the start is the line length and
                                // the resolution is empty.
                                val startIndex = if (resolutionIndex < 0) listUrlQuality[i].length else resolutionIndex + "RESOLUTION".length + 1
                                var endIndex = listUrlQuality[i].indexOf(",", startIndex)
                                if (endIndex < 0 || endIndex < startIndex) {
                                    endIndex = listUrlQuality[i].length
                                }
                                val resolution = listUrlQuality[i].substring(startIndex, endIndex)
                                // The variant's URI is taken from the line directly after its
                                // BANDWIDTH line.
                                val urlToM3u8 = listUrlQuality[i + 1]
                                var alternativeM3u8UrlA: URL? = null
                                try {
                                    // A relative entry is resolved against the playlist's URL.
                                    alternativeM3u8UrlA = URL(baseUrl, urlToM3u8)

                                } catch (e: MalformedURLException) {
                                    e.printStackTrace()
                                    // A URI that cannot be resolved drops only this variant; the
                                    // loop goes on with the remaining lines.
                                    continue
                                }
                                allQualityUrlList.add(WebViewResult().apply {
                                    this.isVideo = true
                                    this.resolution = resolution
                                    this.url = alternativeM3u8UrlA.toString()
                                    title = URLUtil.guessFileName(url, null, null)
                                })
                            } catch (ex: NumberFormatException) {
                                ak.a_2.a.b(ex.message)
                            }
                        }
                    }
                    allQualityUrlList
                } else listOf(WebViewResult().apply { url = res; title = URLUtil.guessFileName(url, null, null)})
            } else {
                listOf(WebViewResult().apply { url = res; title = URLUtil.guessFileName(url, null, null)})
            }

            // An empty list, such as a master playlist whose variants were all skipped, emits
            // nothing, but the flag was already set above.
            if (resultList.isNotEmpty()) {
                resultList.forEach {
                    resultEmitter.invoke(it, null, false)
                }
            }
        } else {
            // This follows the same deserialize-and-filter path as the generic callback, except
            // that titles are left untouched.
            dataStore.dataUtils.deserialize<List<WebViewResult>>(res, WebViewResultListCache().type)?.forEach {
                try {
                    if (it.url.isNotEmpty() && Patterns.WEB_URL.matcher(it.url).matches()) {
                        foundResources.element = true
                        resultEmitter.invoke(it, null, false)
                    }
                } catch (ei: Throwable) {
                    ak.a_2.a.f()
                }
            }
        }

        // Only the last callback ends the stream. With no find across all calls, an
        // IllegalStateException is emitted; otherwise a null/null completion is sent.
        if (lastCallback) if (foundResources.element.not()) {
            try {
                resultEmitter.invoke(null, IllegalStateException("Twitter could not find media file"), true)
            } catch (ei: Throwable) {
                resultEmitter.invoke(null, ei, true)
            }
        } else {
            resultEmitter.invoke(null, null, true)
        }
    }

}
