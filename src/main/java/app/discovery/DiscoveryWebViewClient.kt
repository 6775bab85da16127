/*
 * Reports WebView page lifecycle to an optional DiscoveryListener and chooses which navigations
 * stay inside the WebView using UrlRouting. Callbacks that come before setListener are dropped. It
 * also answers requests that MappingHelper marks as cacheable from MappingHelper's stored
 * responses.
 */
package app.discovery

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import discovery.MappingHelper
import discovery.UrlRouting

class DiscoveryWebViewClient : WebViewClient() {
    private val logTag = "DiscoveryWebViewClient"

    private var listener: DiscoveryListener? = null

    /**
     * Set a listener for view events.
     *
     * @param listener A [DiscoveryListener].
     */
    fun setListener(listener: DiscoveryListener) {
        this.listener = listener
    }

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String,
        isReload: Boolean,
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)

        // Home is tested by exact string equality with UrlRouting.getBaseUrl(), which is not the
        // UrlRouting.isBaseUrl check that onPageStarted uses.
        if (isHomeUrl(url)) {
            listener?.onHomeUrlLoaded(url)
        } else {
            listener?.onOtherUrlLoaded(url)
        }
    }

    override fun onPageStarted(
        view: WebView,
        url: String,
        favicon: Bitmap?,
    ) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted(url)
        if (UrlRouting.isBaseUrl(url)) {
            listener?.onHomeUrlLoaded(url)
        } else {
            listener?.onOtherUrlLoaded(url)
        }
    }

    override fun onPageCommitVisible(
        view: WebView?,
        url: String?
    ) {
        super.onPageCommitVisible(view, url)
        listener?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        listener?.onPageFinished(url)

        // While routing is enabled, the first page that finishes turns it off and clears the
        // back/forward list, so Back cannot return to pages loaded before that point.
        if (UrlRouting.isEnabled()) {
            UrlRouting.setEnabled(false)
            view.clearHistory()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // A null request gives the string "null", because Kotlin's toString on a null receiver
        // returns "null".
        val url = request?.url.toString()
        Log.i(
            logTag,
            "disco sdk: shouldOverrideUrlLoading url:$url",
        )
        val uri = Uri.parse(url)

        // Returning the default (false) lets the WebView load special URIs itself, and any URL
        // while routing is enabled; otherwise the URL goes to the listener and true stops the
        // WebView from loading it.
        return if (UrlRouting.isSpecialUri(uri) || UrlRouting.isEnabled()) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            listener?.onUrlOverride(url)
            true
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        Log.i(logTag, "request url:${request?.url.toString()}")
        // Returning null from the super call lets the WebView fetch normally; this method runs on
        // a WebView background thread.
        return if (MappingHelper.isCacheable(request?.url.toString())) {
            MappingHelper.loadCachedResponse(view?.context, request?.url.toString())
        } else {
            super.shouldInterceptRequest(view, request)
        }
    }

    private fun isHomeUrl(url: String): Boolean {
        return url == UrlRouting.getBaseUrl()
    }
}
