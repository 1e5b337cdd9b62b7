/*
 * Cancels whichever scraper is in the shared Ref when run, and does nothing if none has been
 * stored yet.
 */
package com.code.data.datastore

import com.code.data.scrapper.webview.WebViewScrapper
import functions.CancellableTask
import kotlin.jvm.internal.Ref
import logging.AppLogHolder

class ScraperCancelTask(
    private val scraper: Ref.ObjectRef<WebViewScrapper?>,
) : CancellableTask {

    override fun run() {
        AppLogHolder.logVerbose()
        scraper.element?.cancel()
    }
}
