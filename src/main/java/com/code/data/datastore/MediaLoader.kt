/*
 * Picks one of two mapping paths by which public constructor built the instance, and keeps the
 * loader as Any so each path casts it to the type that constructor took. Type 0 turns a (parsed
 * result, request URL) pair into one WebViewResult and throws for blocked or restricted content.
 * Type 1 takes a list of videos and returns a Flowable. That Flowable is built from a RetryEmitter
 * around a ScrapeStarter and then chained through three j0_2 stages. Ref holders created per call
 * are shared between the starter and the cancel task.
 */
package com.code.data.datastore

import blocking.BlockedUrlException
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.videodownloader.imgurvideodownloader.R
import emitter.RetryEmitter
import functions.Mapper
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import kotlin.jvm.internal.Ref
import notfound.MediaNotFoundException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import io.reactivex.rxjava3.core.Flowable as Constants
import restrictions.RestrictedContentException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import com.code.data.model.twitch.TwitchVideo
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.datastore.PostRepository as FileInfoLoader
import com.code.data.datastore.ScrapeStarter as PageScrapSubscriber
import com.code.data.datastore.WebViewResultMediaMapper as ResultMapper
import com.code.data.datastore.PostFetchFunction as VideoDataMapper

/**
 * Private so that type and the runtime class of fileInfoLoader always match, since loadMedia and
 * loadPages cast it without checking.
 */
class MediaLoader private constructor(
    private val type: Int,
    private val pageUrl: String,
    private val parser: ContentParser,
    private val fileInfoLoader: Any,
) : Mapper<Any, Any> {
    /**
     * Type 0 routes apply to loadMedia.
     */
    constructor(fileInfoLoader: FileInfoLoader, parser: ContentParser, pageUrl: String) : this(
        0,
        pageUrl, parser, fileInfoLoader
    )

    /**
     * Type 1 routes apply to loadPages.
     */
    constructor(twitchDataSource: TwitchDataSource, parser: ContentParser, pageUrl: String) : this(
        1,
        pageUrl, parser, twitchDataSource
    )

    /**
     * Any type other than 0 takes the page path, and the return type is Any because one branch
     * yields a WebViewResult and the other a Flowable.
     */
    override fun apply(t_Got: Any): Any {
        return when (type) {
            0 -> loadMedia(t_Got)
            else -> {
                loadPages(t_Got)
            }
        }
    }

    private fun loadMedia(t_Got: Any): WebViewResult {
        val activeLoader = fileInfoLoader as FileInfoLoader
        val (parsedResult, requestUrl) = t_Got as Pair<String, String>
        var stat: Exception? = null
        // The blocked-URL check runs first, so a request URL containing any listed error fragment
        // is blocked even when the result also holds the restricted marker. A null error list
        // blocks nothing.
        if (parser.getUrlErrors()?.any { requestUrl.contains(it) } == true) {
            stat =
                BlockedUrlException(activeLoader.context.getString(R.string.error_media_not_found_message_details) + "\n" + pageUrl + "\n==> \uD83D\uDEAB $requestUrl")
        } else if (parsedResult.contains("manifest_restricted")) {
            stat = RestrictedContentException(parsedResult)
        }
        if (stat != null) {
            throw stat
        } else if (isValidUrl(parsedResult)) {
            return WebViewResult().apply {
                thumb = parsedResult
                url = parsedResult
            }
        } else {
            // Any other result is deserialized as a list, and a null list throws a generic
            // Exception naming the page.
            val webViewResults: List<WebViewResult> =
                activeLoader.dataUtils.deserialize<List<WebViewResult>?>(
                    parsedResult, WebViewResultListStore().type
                ) ?: throw Exception("PinterestService parsed result empty $pageUrl")
            // first throws NoSuchElementException when no entry has a non-empty, valid URL.
            return webViewResults.first { !it.url.isNullOrEmpty() && isValidUrl(it.url) }
        }
    }

    private fun loadPages(t_Got: Any): Any {
        val result = t_Got as List<TwitchVideo>
        // An empty list yields an error Flowable instead of throwing, so the failure travels
        // downstream as a stream error.
        if (result.isEmpty()) {
            return Constants.error<Any>(MediaNotFoundException("Page not found\n$pageUrl"))
        } else {
            val dataSource = fileInfoLoader as TwitchDataSource
            // These holders are filled in by ScrapeStarter while it runs, and videoInfo is also
            // given to ScraperCancelTask so that cancelling can reach the scraper stored there.
            val videoInfo = Ref.ObjectRef<WebViewScrapper?>()
            val ref3 = Ref.ObjectRef<WebViewResult?>()
            val ref4 = Ref.ObjectRef<String?>()
            val ref2 = Ref.BooleanRef()
            val ref = Ref.BooleanRef()
            val pages = Constants.create(
                RetryEmitter(
                    2,
                    PageScrapSubscriber(dataSource, videoInfo, pageUrl, parser, ref3, ref2, ref4, ref)
                ),
                BackpressureStrategy.LATEST
            )
            val mappedPages = j0_2(pages, ResultMapper(dataSource.webViewResultMapper, 2), 1)
            // TokenExpiryMapper runs after the switch to the main thread.
            val checkedPages = j0_2(
                mappedPages.observeOn(AndroidSchedulers.mainThread()),
                TokenExpiryMapper(
                    dataSource,
                    0
                ),
                0
            ).doOnCancel(
                ScraperCancelTask(
                    videoInfo
                )
            )
            // The last stage gets the original video list alongside each checked page result.
            return j0_2(checkedPages, VideoDataMapper(result, pageUrl, dataSource, parser), 1)
        }
    }

    /**
     * toHttpUrlOrNull only returns non-null for http or https URLs it can parse, so "blob:..." or
     * plain text counts as invalid.
     */
    private fun isValidUrl(url: String): Boolean {
        return url.toHttpUrlOrNull() != null
    }
}
