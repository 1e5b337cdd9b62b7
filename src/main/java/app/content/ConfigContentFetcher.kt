/*
 * Builds a Flowable that scrapes one media URL through a WebView, using the selector AppUtils
 * finds for that URL or a fallback assembled from the resolved service type. fetch decrypts the
 * selector into a ContentParser, filling defaults for missing delays and page events. It then
 * checks c_2.e0 and wires a WebViewScrapper, an abort flag and an optional prefilled result into
 * ScrapLauncher under a RetryEmitter. The stream is created with LATEST backpressure on the main
 * thread, passed to j0_2 with WebViewResultMediaMapper, tied to ScrapperCancelTask on cancel, and
 * finished with MultiLogger.
 */
package app.content

import app.util2.AppUtils
import com.bumptech.glide.c_2
import com.code.data.datastore.ServiceResolver
import com.code.data.datastore.MultiLogger
import com.code.data.datastore.NestedStringMapSettings
import com.code.data.datastore.ScrapLauncher
import com.code.data.datastore.ScrapperCancelTask
import com.code.data.datastore.StringListPreferences
import com.code.data.datastore.StringListSettings
import com.code.data.datastore.StringMapSettings
import com.code.data.datastore.WebViewResultMediaMapper
import com.code.data.model.webview.WebViewResult
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.utils.AppNameLoader
import com.code.data.utils.MediaCodecUtils
import com.code.domain.app.model.ContentSelector
import emitter.RetryEmitter
import errors.NetworkUnavailableException
import fetch.ContentFetcher
import io.reactivex.rxjava3.core.Flowable as Constants
import io.reactivex.rxjava3.internal.operators.flowable.j0_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import logging.AppLogHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy

/**
 * Fetches content using WebView-based scraping with full configuration support.
 *
 */
class ConfigContentFetcher(val dataStore: ServiceResolver) : ContentFetcher {
    override fun fetch(mediaUrl: String): Constants<*> {
        val appConfig = AppNameLoader.appConfig
        val serviceType = dataStore.resolveServiceType(mediaUrl)
        // When no selector matches the URL, the fallback below is built from the service type
        // resolved from that same URL.
        var extras = AppUtils.findSelectorForUrl(dataStore.context, appConfig, mediaUrl)

        if (extras == null) {
            extras = ContentSelector().apply {
                parser = ""
                ws = serviceType.webviewScript()
                wsjn = ""
                // The fallback watch list depends only on the service kind. Kinds 0, 2, 3, 5 and 6
                // get none, kinds 1 and 4 share one value, kind 7 has its own, and any other kind
                // gets the last value.
                wr = when (serviceType.kind) {
                    0, 2, 3, 5, 6 -> ""
                    1, 4 -> "kGeds5Us4Q2agkIhkVfr+FC4pjC9Pn6W+EpJpP+LdbCG5aacOAjd/s3dYNJHKq7h"
                    7 -> "bHhbzmMTNegc0Cc4zzMOzK90IrRhrmdgSm24NV7o8A0="
                    else -> "2c1G84s+lRHnvBlTVeHSnf9NeHr+VzsokQFHwZTdKn8="
                }
                allowAds = false
                useUAPC = true
            }
        }
        val type = dataStore.resolveServiceType(mediaUrl)
        val contentParser = ContentParser().apply {
            script = MediaCodecUtils.decryptAes(extras.parser, null, null)
            // An empty ws is replaced by the service type's script before decryption, so a matched
            // selector may omit ws.
            webviewScript = MediaCodecUtils.decryptAes(extras.ws.takeIf { it.isNotEmpty() } ?: type.webviewScript(), null, null)
            // A null or empty wsjn is decrypted as an empty string rather than passed as null.
            webViewScriptJson = MediaCodecUtils.decryptAes(extras.wsjn.takeUnless { it.isNullOrEmpty() } ?: "", null, null)
            blacklistFiles = extras.bl
            blacklistJsonFiles = extras.bljn

            val urlErrorsJson = MediaCodecUtils.decryptAes(extras.erls, null, null)
            urlErrors = dataStore.dataUtils.deserialize(urlErrorsJson, StringListSettings().type) ?: ArrayList()

            val watchResourcesJson = MediaCodecUtils.decryptAes(extras.wr, null, null)
            watchResources = dataStore.dataUtils.deserialize(watchResourcesJson, StringListPreferences().type) ?: ArrayList()

            val urlConvertJson = MediaCodecUtils.decryptAes(extras.cv, null, null)
            urlConverter = dataStore.dataUtils.deserialize(urlConvertJson, StringMapSettings().type) ?: HashMap()

            // cvEx is optional; when it is null, urlConverterExtra falls back to an empty HashMap.
            val convertExtra = extras.cvEx?.let {
                dataStore.dataUtils.deserialize<Map<String, Any>>(MediaCodecUtils.decryptAes(it, null, null), NestedStringMapSettings().type)
            }
            urlConverterExtra = convertExtra ?: HashMap()

            useWSPageEvent = extras.useWSPE
            useWSJNPageEvent = extras.useWSJNPE
            // Without jnpes, the page events default to the two entries cv and pf.
            useWSJNPageEvents = extras.jnpes ?: listOf("cv", "pf")
            useUAPC = extras.useUAPC
            allowAds = extras.allowAds
            // The defaults 3000L and 500L apply only when wsDla or wsjnDla is null.
            wsDelay = extras.wsDla ?: 3000L
            wsjnDelay = extras.wsjnDla ?: 500L
            vidato = extras.vidato
        }

        // Thrown synchronously from fetch, before any WebView or stream exists, so callers see it
        // as an exception rather than as a stream error.
        if (!c_2.e0(dataStore.context)) throw NetworkUnavailableException("Network is not connected")

        AppLogHolder.logger.log()

        val webViewer = WebViewScrapper(contentParser.watchResources)
        // Starts false and is shared only with ScrapLauncher.
        val abortFlag = AtomicBoolean(false)
        val productResultRef = Ref.ObjectRef<WebViewResult?>()
        // The pattern comes from patPostId, and the first capture group of its match in mediaUrl
        // becomes the id. For example, a pattern posts/(\d+) against a URL ending in posts/42
        // yields a WebViewResult with id 42. A missing pattern, no match or an empty group leaves
        // the ref null.
        productResultRef.element = extras.pat?.patPostId?.let { Regex(it).find(mediaUrl)?.groups?.get(1)?.value }?.takeIf { it.isNotEmpty() }?.let { WebViewResult().apply { this.id = it } }

        // ScrapLauncher gets the prefilled result ref, the full selector and the abort flag,
        // besides the scrapper, URL and parser.
        val fetchAction = RetryEmitter(2, ScrapLauncher(webViewer, dataStore, mediaUrl, contentParser, productResultRef, extras, abortFlag))

        // The WebView is built when the stream is subscribed: on the main thread, as WebViewScrapper does.
        val source = Constants.create(fetchAction, BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread())
        // Unlike CachedContentFetcher, the mapper comes from dataStore, and the cancel task and
        // logger receive 1 instead of 0.
        val mapped = j0_2(source, WebViewResultMediaMapper(dataStore.webViewResultMapper, 0), 1).doOnCancel(ScrapperCancelTask(webViewer, 1))
        return j0_2(mapped.observeOn(AndroidSchedulers.mainThread()), MultiLogger(dataStore, 1), 0)
    }
}
