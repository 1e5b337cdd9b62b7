/*
 * Handles each resource report from a WebView scrape. A raw URL is emitted directly as a result;
 * any other text is deserialized as a result list, and each entry with a valid URL is emitted. A
 * shared flag records whether anything was emitted, and the load event closes the stream with
 * either an error or a plain completion.
 */
package com.code.data.datastore

import android.util.Patterns
import com.code.data.model.webview.WebViewResult
import kotlin.jvm.internal.Ref

class GenericResourceCallback(
    private val foundResources: Ref.BooleanRef,
    private val resultEmitter: (WebViewResult?, Throwable?, Boolean) -> Unit,
    private val config: DataStoreConfig
) : (String, String, String?, Boolean) -> Unit {
    override fun invoke(res: String, p2: String, p3: String?, isLoadEvent: Boolean) {
        if (Patterns.WEB_URL.matcher(res).matches()) {
            foundResources.element = true
            val webViewResult = WebViewResult()
            webViewResult.url = res
            resultEmitter.invoke(webViewResult, null, false)
        } else {
            config.dataUtils.deserialize<List<WebViewResult>>(
                    res,
                    WebViewResultListTypeToken().type
                )?.forEach {
                try {
                    // The original title is kept in parentTitle before dots are turned into
                    // spaces, so "clip.part.1" becomes "clip part 1".
                    it.parentTitle = it.title
                    it.title = it.title?.replace(".", " ")
                    if (it.url.isNullOrEmpty().not() && Patterns.WEB_URL.matcher(it.url).matches()) {
                        foundResources.element = true
                        resultEmitter.invoke(it, null, false)
                    }
                } catch (ei: Throwable) {
                    ak.a_2.a.f()
                }
            }
        }
        // Only the load event ends the stream. Because the flag is shared across calls, results
        // emitted in earlier calls count here. When nothing was found, an IllegalStateException is
        // emitted; otherwise a null/null completion is sent.
        if (isLoadEvent) if (foundResources.element.not()) {
            try {
                resultEmitter.invoke(null, IllegalStateException("FBD could not find media file"), true)
            } catch (ei: Throwable) {
                resultEmitter.invoke(null, ei, true)
            }
        } else {
            resultEmitter.invoke(null, null, true)
        }
    }

}
