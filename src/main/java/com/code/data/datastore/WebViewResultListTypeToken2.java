/*
 * Fixes md.a_2's type argument to a List of WebViewResult, kept in class metadata.
 */
package com.code.data.datastore;

import com.code.data.model.webview.WebViewResult;

import java.util.List;

public final class WebViewResultListTypeToken2 extends md.a_2<List<? extends WebViewResult>> {
}
