/*
 * Turns one scrapper report (a raw response string, the final page URL and a finished flag) into
 * emitted WebViewResult items and, where due, a terminal signal. A restriction marker in the
 * response or a final URL matching parser.urlErrors becomes an error; otherwise the response is
 * read either as a single HTTP URL or as a JSON list of results. Each accepted item goes to
 * resultEmitter with done=false before any terminal emit with done=true. videoInfo and
 * foundResources are held across calls, so a finished report raises "not found" only when no
 * earlier report found anything.
 */
package com.code.data.datastore

import ak.a_2
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.google.gson.reflect.TypeToken
import com.videodownloader.imgurvideodownloader.R
import io.reactivex.rxjava3.internal.operators.observable.o_2
import notfound.MediaNotFoundException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import restriction.ManifestRestrictedException
import scrapeerror.MediaFileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Implements the four-argument function type so an instance can be passed to the scrapper as its
 * callback; Lambda<Unit>(4) records that arity.
 */
class ScrapResultCollector(
	private val parser: ContentParser,
	private val dataStore: InstagramDataStore,
	private val mediaUrl: String,
	private val videoInfo: Ref.ObjectRef<WebViewResult>,
	private val foundResources: AtomicBoolean,
	private val resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit
) :
	Lambda<Unit>(4), (String, String, String?, Boolean) -> Unit {
	@Suppress("ReturnCount")
	override fun invoke(res: String, finalUrl: String, ignored: String?, isFinished: Boolean) {
		a_2.a.b()
		val webViewDataResults: MutableList<WebViewResult> = mutableListOf()
		var emitterError: Exception? = null
		// The restriction marker is checked first, so with it neither URL errors nor parsing are
		// tried and no items are collected.
		if (res.contains("manifest_restricted")) {
			emitterError = ManifestRestrictedException(res)
		} else {
			// Matching is by substring of finalUrl; when urlErrors is null nothing matches and
			// parsing proceeds.
			val urlError = parser.urlErrors?.find { finalUrl.contains(it) }
			if (urlError != null) {
				// The message puts the localized text, the requested mediaUrl and the final URL on
				// separate lines.
				val errorMessage = "${dataStore.context.getString(R.string.error_media_not_found_message_details)}\n$mediaUrl\n==> \ud83d\udeab $finalUrl"
				emitterError = MediaNotFoundException(errorMessage)
			} else {
				// The scrapper reports either a single media URL or a JSON list of results
				val foundHttpUrl = res.toHttpUrlOrNull()
				if (foundHttpUrl != null) {
					val webViewResult = o_2.j(
						dataStore.context, res, videoInfo.element, parser, false
					)
					// A result with an empty url is dropped and never emitted.
					if (webViewResult.url.isNotEmpty()) {
						webViewResult.url = o_2.a(webViewResult.url, parser)
						if (videoInfo.element?.title.isNullOrEmpty()) {
							videoInfo.element = webViewResult
						}
						// parentTitle keeps the raw title while title has dots turned into spaces,
						// e.g. "clip.part.1" becomes "clip part 1".
						webViewResult.parentTitle = webViewResult.title
						webViewResult.title = webViewResult.title?.replace(".", " ")
						webViewDataResults.add(webViewResult)
					}
				} else {
					// A null from deserialize leaves the list empty, so only the terminal logic
					// below runs.
					var dataResults = dataStore.dataUtils.deserialize<MutableList<WebViewResult>?>(res, object : TypeToken<List<WebViewResult>>() {}.type)
					if (dataResults != null) {
						for (item in dataResults) {
							var webViewResult: WebViewResult = item
							// Wrapping each item means a failure skips only that item and the loop
							// goes on with the next one.
							try {
								webViewResult.parentTitle = webViewResult.title
								webViewResult.title = webViewResult.title?.replace(".", " ")
								if (webViewResult.isVideo) {
									if (webViewResult.url.toHttpUrlOrNull() == null) {
										continue
									}
									// The first titled video fills videoInfo only when it is still
									// null; it is also replaced further down whenever its title is
									// empty.
									if (videoInfo.element == null && !webViewResult.title.isNullOrEmpty()) {
										videoInfo.element = webViewResult
									}

									// A blob entry only hands its title over to the current video info
									if (webViewResult.url.startsWith("blob:")) {
										if (!webViewResult.title.isNullOrEmpty() && videoInfo.element != null) {
											videoInfo.element!!.title = webViewResult.title
											if (videoInfo.element!!.url?.startsWith("blob:") == true) webViewDataResults.add(videoInfo.element!!)
										}

										continue
									}
									// Live streams or master playlists without children are run
									// through o_2.j again with true, and its result replaces the
									// item.
									if (webViewResult.isLiveStream || webViewResult.isMasterPlaylist) {
										if (webViewResult.children.isNullOrEmpty()) {
											webViewResult = o_2.j(
												dataStore.context, webViewResult.url, webViewResult, parser, true
											)
										}
									}

									if (webViewResult.url.isNotEmpty()) {
										webViewResult.url = o_2.a(webViewResult.url, parser)
										if (videoInfo.element?.title.isNullOrEmpty()) {
											videoInfo.element = webViewResult
										}
										webViewDataResults.add(webViewResult)
									}

									continue
								}
								// A non-video item is kept when either its url or its thumb parses
								// as an HTTP URL.
								if (webViewResult.url.toHttpUrlOrNull() == null && webViewResult.thumb?.toHttpUrlOrNull() == null) {
									continue
								}
								webViewDataResults.add(webViewResult)
							} catch (ignored: Throwable) {
								a_2.a.f()
							}
						}
					}
				}
			}
		}

		// foundResources is only ever set to true here, so once set it stays set for later
		// reports.
		if (webViewDataResults.isNotEmpty()) {
			foundResources.set(true)
		}

		webViewDataResults.forEach { resultEmitter(it, null, false) }

		// An error always ends the stream; without one, a terminal emit happens only when
		// isFinished is true.
		if (emitterError == null) {
			if (isFinished) {
				if (!foundResources.get()) {
					try {
						// If the emitter throws on this call, the thrown error is passed to it
						// again as the terminal value.
						resultEmitter(null, MediaFileNotFoundException("Could not find media file"), true)
					} catch (e: Throwable) {
						resultEmitter(null, e, true)
					}
				} else {
					resultEmitter(null, null, true)
				}
			}
		} else {
			resultEmitter(null, emitterError, true)
		}
	}

}
