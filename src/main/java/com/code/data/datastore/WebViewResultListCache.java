/*
 * Gson type token that keeps List of WebViewResult as a runtime type for parsing.
 */
package com.code.data.datastore;

import com.code.data.model.webview.WebViewResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class WebViewResultListCache extends TypeToken<List<? extends WebViewResult>> {
}
