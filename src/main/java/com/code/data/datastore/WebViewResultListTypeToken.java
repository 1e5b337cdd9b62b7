/*
 * Subclassing fixes List<? extends WebViewResult> in the class signature despite erasure.
 */
package com.code.data.datastore;

import com.code.data.model.webview.WebViewResult;

import java.util.List;

import reflect.GenericType;

public final class WebViewResultListTypeToken extends GenericType<List<? extends WebViewResult>>
{
}
