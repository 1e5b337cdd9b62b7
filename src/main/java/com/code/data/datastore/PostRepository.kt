/*
 * Resolves post urls and builds the reactive chains that scrape a post page, either through a
 * request action or through an emitter driven by a WebView scrape action. scrapUrl runs
 * MediaLoader and then ParserStepFunction, while scrapWebViewUrl runs ParserStepFunction alone.
 * Both end with PostResultFunction and FallbackFunction, each given this repository as context,
 * and each shares a Ref holder with ScraperCancelTask so that cancellation works on the same
 * scraper slot. canonicalUrl resolves redirects with HttpURLConnection through the static get,
 * falls back to OkHttp, and then checks that extractPostId can read an id.
 */
package com.code.data.datastore

import android.content.Context
import com.code.app.view.download.DownloadFunction as ParserStepFunction
import com.code.app.view.main.report.CrashReporter
import com.code.data.scrapper.ContentParser
import com.code.data.utils.DataUtils
import com.code.domain.app.model.ContentSelector
import com.google.gson.Gson
import com.videodownloader.imgurvideodownloader.R
import errors.NetworkUnavailableException
import executor.PostExecutionThread
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import mapping.MediaMapper
import app.mapping.MediaFileMapper as WebViewResultMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import kotlin.jvm.internal.Ref
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.datastore.CreateWebViewScrapperAction as PageRequestAction
import okhttp3.OkHttpClient
import okhttp3.Request
import emitter.RetryEmitter as OnSubscribeAdapter
import com.code.data.datastore.ContentErrorHandler as FallbackFunction
import com.code.data.datastore.SourceMapper as PostResultFunction
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class PostRepository constructor(
    val context: Context,
    val gson: Gson,
    val okHttpClient: OkHttpClient,
    val mapper: MediaMapper,
    val webViewResultMapper: WebViewResultMapper,
    val scheduler: Scheduler,
    val postExecutionThread: PostExecutionThread,
    val dataUtils: DataUtils,
    val errorReport: CrashReporter
) {

    /**
     * Applies each urlConverter regex to the result of the previous one, in map iteration order,
     * and returns the url unchanged when the map is empty. For example, a key "/m/" with value "/"
     * turns a/m/b into a/b.
     */
    fun convertUrl(parser: ContentParser, url: String): String {
        var result = url
        for (entry in parser.urlConverter.entries) {
            result = Regex(entry.key).replace(result, entry.value)
        }
        return result
    }

    fun scrapUrl(url: String, selector: ContentSelector, parser: ContentParser, allowRedirected: Boolean): Flowable<*> {
        // The same holder is handed to the request action and to ScraperCancelTask, so both work
        // on one scraper slot.
        val resultRef = Ref.ObjectRef<WebViewScrapper?>()
        val requestAction = PageRequestAction(parser, resultRef, this, url)
        // a failure while building the request becomes an error flowable
        val source = try {
            requestAction.invoke() as Flowable<*>
        } catch (e: Throwable) {
            Flowable.error<Any>(e)
        }
        // A cancel arriving at this stage from downstream runs ScraperCancelTask with the shared
        // holder.
        val withCleanup = source.doOnCancel(ScraperCancelTask(resultRef))
        val loaded = j0_2(withCleanup, MediaLoader(this, parser, url), 1)
        val parsed = j0_2(loaded, ParserStepFunction(2, this, parser), 1)
        // The int arguments select modes: 1 for PostResultFunction and 0 for FallbackFunction
        // here, against 2 and 1 in scrapWebViewUrl.
        val mapped = j0_2(parsed, PostResultFunction(this, 1), 0)
        return j0_2(mapped, FallbackFunction(allowRedirected, this, url, selector, parser, 0), 2)
    }

    fun scrapWebViewUrl(url: String, selector: ContentSelector, parser: ContentParser, allowRedirected: Boolean): Flowable<*> {
        val resultRef = Ref.ObjectRef<WebViewScrapper?>()
        val flag = Ref.BooleanRef()
        val scrapeAction = WebViewScrapeAction(this, resultRef, parser, url, flag)
        // The emitter buffers items without bound and is subscribed on the Android main thread, so
        // the scrape action starts there.
        val created = Flowable.create(OnSubscribeAdapter(2, scrapeAction), BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
        val parserFunction = ParserStepFunction(2, this, parser)
        val withCleanup = j0_2(created, parserFunction, 1).doOnCancel(ScraperCancelTask(resultRef))
        // Results are moved back to the main thread before mapping.
        val observed = withCleanup.observeOn(AndroidSchedulers.mainThread())
        val mapped = j0_2(observed, PostResultFunction(this, 2), 0)
        return j0_2(mapped, FallbackFunction(allowRedirected, this, url, selector, parser, 1), 2)
    }

    /**
     * Pairs each item with an attempt number counting up from 1, so the first item gets 1 and the
     * second gets 2. Each pair is then flat-mapped through RetryAttemptFunction with the url and
     * 4, and the range cannot run out before the source completes.
     */
    fun withRetry(flowable: Flowable<*>, url: String): Flowable<*> =
        (flowable as Flowable<Any>).zipWith(Flowable.range(1, Int.MAX_VALUE), ErrorPairFactory.ERROR_WITH_ATTEMPT as io.reactivex.rxjava3.functions.BiFunction<Any, Int, kotlin.Pair<Any, Any>>).flatMap(RetryAttemptFunction(url, 4))

    // Tries a direct connection first and falls back to OkHttp; retries once when no post id can be read.
    @Throws(NetworkUnavailableException::class)
    fun canonicalUrl(url: String, selector: ContentSelector, attempt: Int): String {
        ak.a_2.a.b()
        // get is tried first with the desktop user agent. Any failure, including get's own
        // exception for an unchanged url or an api.pinterest.com url, falls back to OkHttp.
        val redirectedUrl: String = try {
            val userAgent = context.getString(R.string.user_agent_string_pc)
            get(url, userAgent)
        } catch (ex: Throwable) {
            val userAgent = context.getString(R.string.user_agent_string_pc)
            val request = Request.Builder()
                .url(url)
                .addHeader("User-Agent", userAgent)
                .method("GET", null)
                .build()
            try {
                val response = okHttpClient.newCall(request).execute()
                // The url of the response's request reflects any redirect the client followed, so
                // it is taken as the final address.
                val resolvedUrl = response.request.url.toString()
                response.close()
                resolvedUrl
            } catch (e: IOException) {
                // An I/O failure becomes NetworkUnavailableException, whose message joins the
                // cause's message and the url, for example "timeout -> " followed by the url.
                throw NetworkUnavailableException(IOException("${e.message ?: "Network error"} -> $url", e))
            }
        }
        val id = extractPostId(redirectedUrl, selector)
        // Starting from attempt 0, a url with no readable id is resolved once more. If the second
        // pass also finds no id, the redirected url is returned anyway.
        return if (id.isNullOrEmpty() && attempt < 1) canonicalUrl(url, selector, attempt + 1) else redirectedUrl
    }

    companion object {

        @JvmStatic
        @Throws(Exception::class)
        fun get(url: String, ua: String): String {
            try {
                val httpURLConnection = URL(url).openConnection() as HttpURLConnection
                // When the redirect is followed, the final url is read from the connection. A
                // Location header still appears when a redirect is not followed, such as one that
                // switches protocol, and in that case it takes precedence.
                httpURLConnection.instanceFollowRedirects = true
                httpURLConnection.setRequestProperty("User-Agent", ua)
                httpURLConnection.connect()
                var redirectedUrl: String? = httpURLConnection.getHeaderField("Location")
                if (null == redirectedUrl) redirectedUrl = httpURLConnection.url.toString()
                httpURLConnection.disconnect()
                // A url that did not move, or one that lands on api.pinterest.com, counts as a
                // failure. This plain Exception is not an IOException, so it leaves get unchanged
                // and canonicalUrl catches it.
                if (redirectedUrl == url || redirectedUrl.contains("api.pinterest.com"))
                    throw Exception("URL redirect was not success " + url)
                return redirectedUrl
            } catch (e: IOException) {
                throw NetworkUnavailableException(IOException("${e.message ?: "Network error"} -> $url", e))
            }
        }

        // A non-numeric id is reduced to its numeric part when the selector asks for the second level pattern.
        @JvmStatic
        fun extractPostId(url: String, selector: ContentSelector): String? {
            // With the default pattern, a url ending in /pin/123456/ gives 123456.
            val pattern = selector.pat?.patPostId ?: ".*/pin/([^#&?/]*).*"
            var id = Regex(pattern).find(url)?.groups?.get(1)?.value
            // all returns true for an empty string, so an empty id is kept as it is. With the
            // default level 2 pattern, a non-numeric id such as some-title--987654 becomes 987654,
            // or null when the pattern finds no match.
            if (id != null && !id.all { it.isDigit() } && selector.patlv2 == true) {
                val levelTwoPattern = selector.pat?.patPostIdLevel2 ?: ".*--(\\d+).*"
                id = Regex(levelTwoPattern).find(id)?.groups?.get(1)?.value
            }
            return id
        }
    }
}
