/*
 * Resolves a media URL on the web path, always through WebView scraping, with no network check and
 * no alternative route. The selector comes from the tws config or a built-in fallback, and its
 * fields are decrypted into a ContentParser. A TwitterScrapeAction runs the scrapper on the main
 * thread. MediaFileMapper maps the scraped result, and cancelling the stream stops the scrapper.
 */
package app.content

import com.code.data.datastore.DataStoreEnvironment
import com.code.data.datastore.MediaFileMapper
import com.code.data.datastore.MultiLogger
import com.code.data.datastore.ScrapperCancelTask
import com.code.data.datastore.StringListPreferencesAlt
import com.code.data.datastore.StringMapPreferencesAlt
import com.code.data.datastore.TwitterScrapeAction
import com.code.data.scrapper.ContentParser
import com.code.data.scrapper.webview.WebViewScrapper
import com.code.data.utils.MediaCodecUtils
import com.code.data.utils.AppNameLoader
import com.code.domain.app.model.ContentSelector

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.flowable.j0_2

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref.BooleanRef as t_2

import emitter.RetryEmitter

import fetch.ContentFetcher

class WebMediaFetcher(val dataStore: DataStoreEnvironment) : ContentFetcher {
    override fun fetch(mediaUrl: String): Flowable<*> {
        // The fallback selector sets only the watch-resource list, and it turns useUAPC on.
        val contentSel = AppNameLoader.appConfig.tws ?: ContentSelector().apply {
            parser = ""
            ws = ""
            wr = "9T/g4v26hKGTdJHzqjlAJg=="
            cv = ""
            allowAds = false
            useUAPC = true
        }
        val contentParser = ContentParser()
        contentParser.script = MediaCodecUtils.decryptAes(contentSel.parser, null, null)
        contentParser.webviewScript = MediaCodecUtils.decryptAes(contentSel.ws, null, null)
        // Deserialization uses the Alt list and map types. Any null result is replaced by an empty
        // collection, so the parser never holds null.
        contentParser.watchResources = dataStore.dataUtils.deserialize(
            MediaCodecUtils.decryptAes(contentSel.wr, null, null),
            StringListPreferencesAlt().type
        ) as ArrayList<String>? ?: ArrayList<String>()
        contentParser.urlConverter = dataStore.dataUtils.deserialize(
            MediaCodecUtils.decryptAes(contentSel.cv, null, null),
            StringMapPreferencesAlt().type
        ) as HashMap<String, String?>? ?: HashMap<String, String?>()
        contentParser.useUAPC = contentSel.useUAPC
        contentParser.allowAds = contentSel.allowAds
        contentParser.wsDelay = contentSel.wsDla
        contentParser.wsjnDelay = contentSel.wsjnDla
        contentParser.vidato = contentSel.vidato

        val scrapper = WebViewScrapper(contentParser.watchResources)
        // A BooleanRef holder is created for each fetch and shared with the scrape action, so the
        // action can update one flag across emissions.
        val webView = t_2()
        val scrapeAction = TwitterScrapeAction(
            dataStore,
            scrapper,
            mediaUrl,
            contentParser,
            webView
        )
        // The scrape action is wrapped in a RetryEmitter with LATEST backpressure and subscribed
        // on the main thread, as WebViews require. The result is mapped by MediaFileMapper using
        // the same parser. doOnCancel stops the scrapper when the stream is disposed, and results
        // are observed on the main thread.
        return j0_2(
            j0_2(Flowable.create(RetryEmitter(2, scrapeAction), BackpressureStrategy.LATEST).subscribeOn(AndroidSchedulers.mainThread()), MediaFileMapper(dataStore, contentParser), 1)
                .doOnCancel(ScrapperCancelTask(scrapper, 3))
                .observeOn(AndroidSchedulers.mainThread()),
            MultiLogger(dataStore, 5),
            0
        )
    }
}
