package callbacks

import com.code.data.model.webview.WebViewResult

/**
 * A [CallbackEmitter] of scrape results: a result or an error, and whether this call ends the
 * scrape.
 */
typealias ResultEmitter = (WebViewResult?, Throwable?, Boolean) -> Unit
