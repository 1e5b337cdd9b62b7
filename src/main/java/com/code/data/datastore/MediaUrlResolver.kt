/*
 * Builds the reactive chain that turns a source id into scraped post data, with one class serving
 * three roles chosen by the constructor. Mode 0 extracts a post id and picks a plain scrape, a
 * web-view scrape or a scripted WebViewScrapper run. In the scripted case it creates mode 1 and
 * mode 2 instances of itself. Mode 1 checks the scraped page and hands the html to the repository
 * mappers. Mode 2 either retries a scrape after an error or passes the error on.
 */
package com.code.data.datastore

import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.domain.app.model.ContentSelector
import com.videodownloader.imgurvideodownloader.R
import errors.RestrictedMediaException
import notfound.MediaNotFoundException
import failures.ContentNotFoundException
import functions.Mapper
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import kotlin.jvm.internal.Ref
import logging.AppLogHolder
import io.reactivex.rxjava3.core.Flowable as Constants
import com.code.data.datastore.SourceMapper as PostRepositoryMapper
import com.code.data.datastore.PostFetchFunction as PostResultMapper
import io.reactivex.rxjava3.functions.Function as RxFunction
import org.reactivestreams.Publisher

internal class MediaUrlResolver : Mapper<Any, Any> {
    // 0: resolve a source id, 1: check the scraped page, 2: fall back after an error
    private val mode: Int
    private val repository: PostRepository
    private val selector: ContentSelector
    private val mediaUrl: String
    private val parser: ContentParser

    /**
     * The three constructors take the same four values and differ only in parameter order. Kotlin
     * picks the overload from the argument types in that order, so reordering arguments at a call
     * site silently changes the mode.
     */
    constructor(
        repository: PostRepository,
        selector: ContentSelector,
        mediaUrl: String,
        parser: ContentParser,
    ) {
        mode = 0
        this.repository = repository
        this.selector = selector
        this.mediaUrl = mediaUrl
        this.parser = parser
    }

    constructor(
        parser: ContentParser,
        repository: PostRepository,
        mediaUrl: String,
        selector: ContentSelector,
    ) {
        mode = 1
        this.parser = parser
        this.repository = repository
        this.mediaUrl = mediaUrl
        this.selector = selector
    }

    constructor(
        selector: ContentSelector,
        repository: PostRepository,
        mediaUrl: String,
        parser: ContentParser,
    ) {
        mode = 2
        this.selector = selector
        this.repository = repository
        this.mediaUrl = mediaUrl
        this.parser = parser
    }

    /**
     * The unchecked casts expect the input type that matches mode: a String for 0, a Pair of html
     * and final URL for 1, and a Throwable for 2. Any other input throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (mode) {
            0 -> {
                val sourceId = value as String
                val pinId = PostRepository.extractPostId(sourceId, selector)
                // When no post id can be extracted (null or empty), the original mediaUrl is
                // scraped in a web view without following redirects.
                if (pinId.isNullOrEmpty()) {
                    repository.scrapWebViewUrl(mediaUrl, selector, parser, allowRedirected = false)
                } else {
                    // The selector's pattern, if present, replaces the built-in format, and its %s
                    // receives the post id.
                    val url = String.format(selector.pat?.patDirUrl ?: "https://www.pinterest.com/pin/%s/", pinId)

                    val websiteRegexPattern = parser.webViewScriptJson
                    // With no web-view script in the parser, dlHl chooses a direct scrape over a
                    // web-view scrape of the built URL, and both allow redirects.
                    if (websiteRegexPattern.isNullOrEmpty()) {
                        if (selector.dlHl) {
                            repository.scrapUrl(url, selector, parser, allowRedirected = true)
                        } else {
                            repository.scrapWebViewUrl(url, selector, parser, allowRedirected = true)
                        }
                    } else {
                        // ScrapeAction fills this Ref when it creates its scraper, so the
                        // ScraperCancelTask in doFinally cancels that same instance when the
                        // stream ends.
                        val scraperRef = Ref.ObjectRef<WebViewScrapper?>()
                        val scrapeAction = ScrapeAction(parser, scraperRef, repository, url)
                        // A synchronous failure while starting the scrape becomes an error
                        // Flowable, so it still passes through doFinally and the later stages
                        // instead of escaping apply.
                        val job: Constants<Pair<String, String>> = try {
                            scrapeAction.invoke()
                        } catch (e: Throwable) {
                            Constants.error(e)
                        }

                        // The mode 1 instance checks each html and final URL pair for restriction
                        // or not-found before the repository mapper runs.
                        val checked = job
                            .doFinally(ScraperCancelTask(scraperRef))
                            .flatMap(MediaUrlResolver(parser, repository, url, selector) as RxFunction<Pair<String, String>, Publisher<Any>>)
                        val mapped = j0_2(checked, PostRepositoryMapper(repository, 0), 0)
                        // This mode 2 instance gets the built post URL as its mediaUrl, so its
                        // fallback scrape retries that URL rather than the original source id.
                        j0_2(
                            mapped,
                            MediaUrlResolver(selector, repository, url, parser),
                            2,
                        )
                    }
                }
            }
            1 -> {
                val (html, finalUrl) = value as Pair<String, String>
                // A restricted-manifest marker in the html fails with RestrictedMediaException,
                // which mode 2 passes on unchanged instead of retrying.
                if (html.contains("manifest_restricted")) {
                    throw RestrictedMediaException(html)
                }
                // A final URL containing any configured error fragment is treated as media not
                // found, and the message lists both the requested and the final URL. With
                // urlErrors null, this check is skipped.
                if (parser.urlErrors?.any { finalUrl.contains(it) } == true) {
                    throw MediaNotFoundException(
                        repository.context.getString(R.string.error_media_not_found_message_details) +
                            "\n" + mediaUrl + "\n==> \ud83d\udeab " + finalUrl
                    )
                }
                // The html is mapped on the repository scheduler, first by PostRepositoryMapper
                // and then by PostResultMapper. PostResultMapper also receives the final URL, the
                // selector and the requested mediaUrl.
                Constants.just(html)
                    .subscribeOn(repository.scheduler)
                    .flatMap(PostRepositoryMapper(repository, 3) as RxFunction<String, Publisher<Any>>)
                    .flatMap(PostResultMapper(repository, finalUrl, selector, mediaUrl, 0) as RxFunction<Any, Publisher<Any>>)
            }
            else -> {
                val error = value as Throwable
                AppLogHolder.logVerbose()
                // Errors other than restricted or not-found trigger one more scrape of mediaUrl
                // with redirects allowed, and dlHl again picks direct or web-view scraping.
                if (error !is RestrictedMediaException && error !is MediaNotFoundException) {
                    if (selector.dlHl) {
                        repository.scrapUrl(mediaUrl, selector, parser, allowRedirected = true)
                    } else {
                        repository.scrapWebViewUrl(mediaUrl, selector, parser, allowRedirected = true)
                    }
                } else {
                    // MediaNotFoundException is rewrapped as ContentNotFoundException with the
                    // same message, or an empty one if there is none. RestrictedMediaException
                    // passes through as is.
                    Constants.error<Any>(
                        if (error is MediaNotFoundException) ContentNotFoundException(error.message ?: "") else error
                    )
                }
            }
        }
    }
}
