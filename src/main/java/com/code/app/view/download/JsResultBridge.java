/*
 * Receives strings from page JavaScript through onResult, which WebSignInFragment exposes as
 * HTMLOUT, and only passes each one to the verbose logger.
 */
package com.code.app.view.download;

import android.webkit.JavascriptInterface;

import com.code.data.datastore.MultiLogger;
import logging.AppLogHolder;

public final class JsResultBridge {
    @JavascriptInterface
    public final void onResult(String str) {
        MultiLogger multiLogger = AppLogHolder.logger;
        Object[] args = {str};
        multiLogger.getClass();
        MultiLogger.logVerbose(args);
    }
}
