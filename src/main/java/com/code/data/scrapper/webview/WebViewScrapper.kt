/*
 * Loads a page in an off-screen WebView, runs a parser script from a ContentParser inside it, and
 * passes each string the script reports through a JavaScript bridge to a callback. The Flowable
 * form first downloads the HTML with OkHttp, falling back to HttpURLConnection. It then hands the
 * HTML to a fresh WebViewScrapper, which injects the script into the page head and emits each
 * non-empty result paired with the download's final URL. Results from the bridge, from matching
 * resource loads and from page events all pass through one single-thread executor. That executor
 * tracks whether loading finished and whether other data arrived; once both hold, the callback is
 * told the scrape is finished and cancel tears the WebView down.
 */
package com.code.data.scrapper.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import com.applovin.exoplayer2.util.UrlPatternMatcher
import com.code.data.scrapper.ContentParser
import com.videodownloader.imgurvideodownloader.R
import com.code.data.scrapper.adblock.AdBlockWebViewClient
import com.code.data.scrapper.adblock.AdBlocker
import com.code.data.scrapper.adblock.PageEvent

import compat.Api26Helper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.schedulers.Schedulers

import logging.AppLogHolder

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink
import okio.source

/**
 * instanceId defaults to the next value of the shared counter, so the first instance created
 * without an explicit id gets 1000 and the next gets 1001.
 */
class WebViewScrapper(
    private val watchResourcePatterns: List<String> = ArrayList(),
    internal val instanceId: Int = globalId++
) {
    // One thread runs the parser results in their order; it ends after 3 idle seconds.
    private val eventExecutor = ThreadPoolExecutor(1, 5, 3, TimeUnit.SECONDS, LinkedBlockingQueue())
        .apply { allowCoreThreadTimeOut(true) }
    /**
     * The callback receives the result, finalUrl, the tag and the finished flag. scrap sets it and
     * cancel clears it, so results reported after cancel reach no one.
     */
    private var resultCallback: ((String, String, String?, Boolean) -> Unit)? = null
    /**
     * Bound to the Looper of the thread that created the WebView, so destroy can be posted back to
     * that thread; it stays null when that thread has no Looper.
     */
    private var webViewHandler: Handler? = null
    private var webView: WebView? = null
    /**
     * Resource URLs already reported by onLoadResource, so each matching URL is sent only once per
     * instance; cancel does not clear it.
     */
    private val matchResources: LinkedBlockingQueue<String> = LinkedBlockingQueue()
    /**
     * Starts as the requested URL and is overwritten by page commit and finish callbacks and by
     * the download's final URL; every result is delivered with its current value.
     */
    var finalUrl = ""
    /**
     * Set once a FINISHED_LOAD event arrives; reset by cancel.
     */
    private var isFinishing = false
    /**
     * Set once any event other than FINISHED_LOAD arrives, including results with no tag; reset by
     * cancel.
     */
    private var hasPreFinishedData = false

    companion object {
        private var globalId = 1000
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    private fun createWebView(context: Context, contentParser: ContentParser, isJsonDataParser: Boolean) {
        // A repeated scrap call replaces the previous view, so that view is destroyed first.
        destroyWebView()
        // With useUAPC the fixed PC string is used; otherwise the mobile string is filled with the
        // OS release, model and display build.
        val userAgent = if (contentParser.useUAPC) {
            context.getString(R.string.user_agent_string_pc)
        } else {
            context.getString(
                R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY
            )
        }
        webView = WebView(context)

        // Without a Looper on this thread the handler stays null, and destroyWebView then only
        // drops the reference instead of destroying the view.
        webViewHandler = if (Looper.myLooper() != null) Handler(Looper.myLooper()!!) else null
        val webSettings = webView!!.settings

        webSettings.allowFileAccess = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Wide viewport and overview mode are enabled only for the PC user agent, so desktop
        // layouts are fitted to the view.
        webSettings.useWideViewPort = if (contentParser.useUAPC) true else false
        webSettings.loadWithOverviewMode = if (contentParser.useUAPC) true else false
        if (contentParser.useUAPC) {
            webView!!.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            webView!!.isScrollbarFadingEnabled = false
        }

        // When vidato is set, true lets media play without a user gesture; null leaves the WebView
        // default.
        val vidato = contentParser.vidato
        if (vidato != null) {
            webSettings.mediaPlaybackRequiresUserGesture = !vidato
        }
        // Pop-up windows are refused, so a page cannot open a second window.
        webSettings.setSupportMultipleWindows(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.userAgentString = userAgent

        webView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Api26Helper.configureWebView(webView!!)
        }
        // Page JavaScript can call DataParserScriptInterface.onResult through the global name
        // DATAPARSER.
        webView!!.addJavascriptInterface(DataParserScriptInterface(), "DATAPARSER")
        webView!!.setWebViewClient(BrowserWebViewClient(contentParser, isJsonDataParser))
        webView!!.setWebChromeClient(BrowserWebChromeClient(context))
    }

    /**
     * WebView.destroy must run on the thread that created the view, so it is posted to that
     * thread's handler. The fields are cleared at once so that a new view can be created
     * immediately, and any error is only logged.
     */
    private fun destroyWebView() {
        try {
            AppLogHolder.logger.debug()

            val view = this.webView
            if (view != null && webViewHandler != null) {
                webViewHandler!!.post { view.destroy() }
            }
            webView = null
            webViewHandler = null
        } catch (e: Throwable) {
            AppLogHolder.logger.error()
        }
    }

    private fun getReferer(url: String): String {
        val u = Uri.parse(url)
        return Uri.Builder().scheme(u.scheme).authority(u.authority).build().toString()
    }

    /**
     * Returns the body text and the URL of the request that produced the response, which is the
     * URL after OkHttp followed any redirects; a response with no body throws.
     */
    private fun okhttpDownloadWebPage(
        okHttpClient: OkHttpClient, url: String, userAgent: String
    ): Pair<String, String> {
        val builder = Request.Builder()
        builder.url(url)
        builder.addHeader("user-agent", userAgent)
        builder.addHeader("Cache-Control", "no-cache")
        builder.method("GET", null)
        val request = builder.build()
        val response = okHttpClient.newCall(request)

        val execute = response.execute()
        val finalUrl = execute.request.url.toString()
        val body = execute.body

        if (body != null) {
            val html = body.string()

            if (html != null) {
                return Pair(html, finalUrl)
            }
        }
        throw Exception("Could not download web page $url")
    }

    @Throws(Exception::class)
    private fun okioDownloadPage(url: String, userAgent: String): Pair<String, String> {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = true
        connection.setRequestProperty("User-Agent", userAgent)
        connection.connect()
        val finalUrl = connection.getHeaderField("Location")
        var html: String? = null
        val inputStream = connection.inputStream
        if (inputStream != null) {
            html = inputStream.source().use { source ->
                ByteArrayOutputStream().use { stream ->
                    val sink = stream.sink().buffer()
                    sink.writeAll(source)
                    // Push the last buffered bytes into the stream before reading it
                    sink.flush()
                    stream.toString("UTF-8")
                }
            }
        }

        if (html != null) {
            return Pair(html, finalUrl ?: url)
        }
        throw Exception("Could not download web page $url")
    }

    /**
     * Null results are dropped. Empty strings still pass, because onPageFinished sends one to
     * signal the end of a load that ran no script.
     */
    private fun onParserResult(result: String?, tag: String?) {
        if (result != null) {
            onResult(result, tag, resultCallback)
        }
    }

    /**
     * The callback is captured when the result arrives, and the one-thread executor delivers
     * results in arrival order. For example, a LOAD_RESOURCE result then a FINISHED_LOAD result
     * gives false then true. A FINISHED_LOAD first gives false, and the next result with any other
     * tag or none then gives true. After a true, cancel runs.
     */
    private fun onResult(result: String, tag: String?, callback: ((String, String, String?, Boolean) -> Unit)?) {

        eventExecutor.execute {
            val event = if (tag != null) PageEvent.fromString(tag) else null
            // Done once the page has finished loading and some other event has arrived as well
            isFinishing = isFinishing || event == PageEvent.FINISHED_LOAD
            hasPreFinishedData = hasPreFinishedData || event != PageEvent.FINISHED_LOAD
            val isFinished = isFinishing && hasPreFinishedData
            callback?.invoke(result, finalUrl, tag, isFinished)
            if (isFinished) {
                cancel()
            }
        }
    }

    /**
     * Resets the finish tracking so the instance can be reused for another scrap, then destroys
     * the WebView.
     */
    fun cancel() {
        AppLogHolder.logger.debug()

        resultCallback = null
        isFinishing = false
        hasPreFinishedData = false
        destroyWebView()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun scrap(
        ctx: Context, pageUrl: String, parser: ContentParser,
        resultCallback: (String, String, String?, Boolean) -> Unit
    ) {
        AppLogHolder.logger.debug()

        // No script is injected here; BrowserWebViewClient runs it on page events according to the
        // parser's flags.
        finalUrl = pageUrl
        this.resultCallback = resultCallback
        createWebView(ctx, parser, false)
        if (webView != null) {
            webView!!.loadUrl(pageUrl)
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    fun scrap(
        ctx: Context, pageUrl: String, parser: ContentParser, html: String,
        isJsonDataParser: Boolean, resultCallback: (String, String, String?, Boolean) -> Unit
    ) {
        AppLogHolder.logger.debug()

        finalUrl = pageUrl
        this.resultCallback = resultCallback
        createWebView(ctx, parser, isJsonDataParser)
        // The JSON script is chosen only when isJsonDataParser is true.
        val parserScript = if (isJsonDataParser) parser.webViewScriptJson else parser.webviewScript
        val baseUrl = finalUrl

        // Each </head> gets a script that, on window.onload, calls the parser function with
        // DOM_LOADED as its first argument. A page with no </head> loads unchanged.
        val mWebViewHtml = html
            .replace(
                "</head>", "<script type='text/javascript'>" + "window.onload = function()" + "{" + "(function(" + "nativeData,parser){" + "parser(nativeData);" + "})" + "('" + PageEvent.DOM_LOADED.name + "', " + parserScript + ")" + ";" + "};" + "</script>" + "</head>"
            )
        if (webView != null) {
            // The page URL is used as the base, so relative links and scripts in the downloaded
            // HTML resolve against it.
            webView!!.loadDataWithBaseURL(baseUrl, mWebViewHtml, "text/html", "UTF-8", null)
        }
    }

    fun scrap(
        context: Context, okHttpClient: OkHttpClient, pageUrl: String, contentParser: ContentParser,
        preferJsonData: Boolean
    ): Flowable<Pair<String, String>> {
        AppLogHolder.logger.debug()

        val userAgent = if (contentParser.useUAPC) {
            context.getString(R.string.user_agent_string_pc)
        } else {
            context.getString(
                R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY
            )
        }
        // Emits exactly one pair of HTML and final URL, or one error, and runs on the IO
        // scheduler.
        return Flowable.create<Pair<String, String>>(
            { emitter ->
                if (emitter.isCancelled) {
                    return@create
                }
                try {
                    // Any failure from OkHttp, including an empty body, falls back to a plain
                    // HttpURLConnection download.
                    val okParseData: Pair<String, String> = try {
                        okhttpDownloadWebPage(okHttpClient, pageUrl, userAgent)
                    } catch (okException: Throwable) {
                        okioDownloadPage(pageUrl, userAgent)
                    }

                    // An empty final URL leaves finalUrl unchanged.
                    if (okParseData.second.length > 0) {
                        finalUrl = okParseData.second
                    }

                    AppLogHolder.logger.debug()

                    if (!emitter.isCancelled) {
                        emitter.onNext(okParseData)
                        emitter.onComplete()
                    }
                } catch (okioError: Throwable) {
                    AppLogHolder.logger.error()

                    if (!emitter.isCancelled) {
                        try {
                            emitter.onError(okioError)
                        } catch (e: UndeliverableException) {
                            AppLogHolder.logger.error()
                        } catch (e: Throwable) {
                            AppLogHolder.logger.error()
                        }
                    }
                }
            }, BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
            .flatMap { (html, urlReferer) ->
                var foundWatchResource = false

                val jsonResult = Flowable.create<Pair<String, String>>({ resultEmitter ->
                    if (resultEmitter.isCancelled) {
                        return@create
                    }

                    // The nested scraper is subscribed on the main thread, so its WebView and
                    // handler are bound to the main Looper.
                    WebViewScrapper(watchResourcePatterns).scrap(context, pageUrl, contentParser, html,
                        preferJsonData) { result, finalUrl, tag, isFinished ->
                        if (result.length > 0 && !resultEmitter.isCancelled) {
                            foundWatchResource = true
                            if (!resultEmitter.isCancelled) {
                                resultEmitter.onNext(Pair(result, urlReferer))
                            }
                        }
                        // When finished, the stream completes if at least one result was emitted
                        // and errors otherwise. For example, a single empty FINISHED_LOAD report
                        // following a DOM_LOADED report that gave an empty result ends in the
                        // could-not-find-json error.
                        if (isFinished && !resultEmitter.isCancelled) {
                            if (!foundWatchResource) {
                                try {
                                    resultEmitter.onError(Exception("WebViewScraper ${instanceId} could not find json data"))
                                } catch (e: Throwable) {
                                    resultEmitter.onError(e)
                                }
                            } else {
                                resultEmitter.onComplete()
                            }
                        }
                    }
                }, BackpressureStrategy.BUFFER).subscribeOn(AndroidSchedulers.mainThread())
                jsonResult
            }
    }

    /**
     * Page JavaScript calls this on a WebView background thread; onParserResult hands the result
     * to the single-thread executor.
     */
    inner class DataParserScriptInterface {
        @JavascriptInterface
        fun onResult(result: String?, tag: String?) {
            onParserResult(result, tag)
        }
    }

    /**
     * preferJsonData selects both the script and the file-extension blacklist for the main
     * page-event path.
     */
    inner class BrowserWebViewClient(
        private val parser: ContentParser, private val preferJsonData: Boolean,
    ) : AdBlockWebViewClient() {
        override val isAllowAds: Boolean
            get() = parser.allowAds

        /**
         * The JSON script is used only when it is requested and is not null or empty; otherwise
         * webviewScript is returned.
         */
        private fun getScript(parser: ContentParser, isJsonDataParser: Boolean): String {
            return if (!isJsonDataParser || parser.webViewScriptJson.isNullOrEmpty()) {
                parser.webviewScript
            } else {
                parser.webViewScriptJson!!
            }
        }

        /**
         * The delay follows the same choice as getScript, and a null delay becomes 0. For example,
         * a JSON request with an empty webViewScriptJson uses wsDelay.
         */
        private fun getDelay(parser: ContentParser, isJsonDataParser: Boolean): Long {
            return (if (!isJsonDataParser) {
                parser.wsDelay
            } else {
                if (parser.webViewScriptJson.isNullOrEmpty()) parser.wsDelay else parser.wsjnDelay
            }) ?: 0L
        }

        /**
         * Returning true tells the system the crash was handled, so the app process is not killed
         * along with the renderer.
         */
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            view?.destroy()
            return true
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onPageCommitVisible(view: WebView, url: String) {
            finalUrl = url

            if (parser.useWSJNPageEvent && parser.useWSJNPageEvents != null && parser.useWSJNPageEvents!!.contains(
                    "cv"
                )
            ) {

                val script: String = getScript(parser, true)
                val delay: Long = getDelay(parser, true)
                handlePageLoaded(
                    view, PageEvent.COMMIT_VISIBLE.name + "_JNPE", script,
                    delay, false
                )

            }

            if (parser.useWSPageEvent) {
                val script: String = getScript(parser, preferJsonData)
                val delay: Long = getDelay(parser, preferJsonData)
                handlePageLoaded(
                    view,
                    PageEvent.COMMIT_VISIBLE.name,
                    script,
                    delay
                )
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onPageFinished(view: WebView, url: String) {
            finalUrl = url
            var isPageFinished = false
            if (parser.useWSJNPageEvent && parser.useWSJNPageEvents != null && parser.useWSJNPageEvents!!.contains(
                    "pf"
                )
            ) {
                val script: String = getScript(parser, true)
                val delay: Long = getDelay(parser, true)
                handlePageLoaded(
                    view, PageEvent.FINISHED_LOAD.name + "_JNPE", script,
                    delay, false
                )
                isPageFinished = true
            }
            if (parser.useWSPageEvent) {
                val script: String = getScript(parser, preferJsonData)
                val delay: Long = getDelay(parser, preferJsonData)
                handlePageLoaded(
                    view, PageEvent.FINISHED_LOAD.name,
                    script, delay
                )
                isPageFinished = true
            }
            // When no script ran, an empty FINISHED_LOAD result is still sent so that onResult can
            // mark the load as finished.
            if (!isPageFinished) {
                onParserResult("", PageEvent.FINISHED_LOAD.name)
            }
        }

        /**
         * With a positive delay and isFast, the script runs twice. For example, with a delay of
         * 2000 and the tag FINISHED_LOAD, it runs at once tagged FINISHED_LOAD_FAST and runs again
         * 2 s later tagged FINISHED_LOAD. A delay of 0 runs it once at once. An empty script
         * reports a placeholder result instead.
         */
        private fun handlePageLoaded(
            view: WebView, tag: String, script: String, delay: Long,
            isFast: Boolean = true
        ) {
            if (script.length > 0) {
                if (delay > 0 && isFast) {
                    executeScript(view, tag + "_FAST", script)
                }
                if (delay > 0) {
                    // Uses the current thread's Looper when there is one, otherwise the main
                    // Looper.
                    val handler = Handler(if (Looper.myLooper() != null) Looper.myLooper()!! else Looper.getMainLooper())
                    handler.postDelayed(
                        { executeScript(view, tag, script) }, delay
                    )
                } else {
                    executeScript(view, tag, script)
                }
            } else {
                onParserResult("{result: 'Invalid parser script'}", tag)
            }
        }

        private fun executeScript(view: WebView, tag: String, script: String) {
            try {
                // The tag is wrapped in single quotes and the script is inserted as an expression,
                // so the script must evaluate to a function that takes the tag.
                view.loadUrl("javascript:(function(nativeData,parser){parser(nativeData);})('" + tag + "', " + script + ");")
            } catch (e: Throwable) {
                AppLogHolder.logger.error()
            }
        }

        private fun isBlacklist(url: String?): Boolean {
            val fileName = URLUtil.guessFileName(url ?: "", null, null)
            val isFileName = if (fileName != null) File(fileName).extension else "x.x.x"
            val blackList = if (preferJsonData) {
                parser.blacklistJsonFiles
            } else {
                parser.blacklistFiles
            }
            return blackList.indexOf(isFileName) != -1
        }

        @TargetApi(21)
        override fun shouldInterceptRequest(
            view: WebView, request: WebResourceRequest
        ): WebResourceResponse? {
            // A blacklisted resource is answered with an empty response and never fetched.
            if (isBlacklist(request.url.toString())) {
                return AdBlocker.createEmptyResource()
            }
            return super.shouldInterceptRequest(view, request)
        }

        @TargetApi(21)
        override fun shouldOverrideUrlLoading(
            view: WebView, request: WebResourceRequest
        ): Boolean {
            // Returning true cancels navigation to a blacklisted URL.
            return isBlacklist(request.url.toString()) || super.shouldOverrideUrlLoading(
                view,
                request
            )
        }

        /**
         * The String-based overloads cover the same checks for callers that use the older WebView
         * API.
         */
        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            if (isBlacklist(url)) {
                return AdBlocker.createEmptyResource()
            }
            return super.shouldInterceptRequest(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return isBlacklist(url) || super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Only the first matching pattern counts, and a URL that matches is reported with the
         * LOAD_RESOURCE tag the first time it is seen.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            if (url != null && watchResourcePatterns.isNotEmpty()) {
                AppLogHolder.logger.debug()
                for (pattern in watchResourcePatterns) {

                    if (UrlPatternMatcher.matches(pattern, url)) {
                        AppLogHolder.logger.debug()

                        if (!matchResources.contains(url)) {
                            matchResources.add(url)
                            onParserResult(url, PageEvent.LOAD_RESOURCE.name)
                        }
                        break
                    }
                }
            }
        }
    }

    class BrowserWebChromeClient(private val context: Context) :
        WebChromeClient() {
        /**
         * Cancelling the result closes the dialog with no answer, and returning true stops the
         * WebView from showing it; the super calls after it are never reached.
         */
        private fun blockAlert(result: JsResult): Boolean {
            result.cancel()
            return true
        }

        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
            return blockAlert(result) || super.onJsConfirm(view, url, message, result)
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult
        ): Boolean {
            return blockAlert(result) || super.onJsConfirm(view, url, message, result)
        }

        override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult
        ): Boolean {
            return blockAlert(result) || super.onJsPrompt(view, url, message, defaultValue, result)
        }

        override fun onCreateWindow(view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            // The message is returned without a new WebView attached, and true reports the window
            // request as handled.
            resultMsg.sendToTarget()
            return true
        }

        override fun getDefaultVideoPoster(): Bitmap? {
            // Any failure to decode the drawable falls back to the default poster.
            return try {
                BitmapFactory.decodeResource(
                    context.resources, R.drawable.ic_play_circle_filled_black_24dp
                )
            } catch (e: Throwable) {
                AppLogHolder.logger.error()
                super.getDefaultVideoPoster()
            }
        }

        /**
         * Returning true marks every console message as handled, so none is logged by the WebView.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return true
        }
    }
}
