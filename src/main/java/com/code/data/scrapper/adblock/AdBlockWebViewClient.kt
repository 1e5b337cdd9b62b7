/*
 * Every request and navigation the WebView makes passes through blocks(). It tests isAllowAds
 * before asking AdBlocker, so when a subclass returns true the host list is never consulted. The
 * deprecated string-based overloads, which older Android versions call, apply the same test, so
 * filtering holds on every API level.
 */
package com.code.data.scrapper.adblock

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebViewClient that answers ad requests with an empty resource and keeps the page from
 * navigating to them, unless [isAllowAds] says ads may load.
 */
open class AdBlockWebViewClient : WebViewClient() {
    /**
     * This is read again on each request, so a subclass may return a value that changes while a
     * page loads.
     */
    open val isAllowAds: Boolean
        get() = false

    private fun blocks(url: String?): Boolean = !isAllowAds && AdBlocker.isAd(url)

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? =
        if (blocks(request.url.toString())) AdBlocker.createEmptyResource() else super.shouldInterceptRequest(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? =
        if (blocks(url)) AdBlocker.createEmptyResource() else super.shouldInterceptRequest(view, url)

    /**
     * Returning true cancels the navigation to an ad; for any other URL the default client
     * decides.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        blocks(request.url.toString()) || super.shouldOverrideUrlLoading(view, request)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
        blocks(url) || super.shouldOverrideUrlLoading(view, url)
}
