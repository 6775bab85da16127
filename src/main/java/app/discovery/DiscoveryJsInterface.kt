/*
 * Bridges JavaScript calls from a WebView page to native callbacks. Each appview… method takes a
 * JSON string, parses it with a fresh Gson into a discovery.data or Location type where it needs a
 * payload, and forwards the result or one field of it to the DiscoveryListener given at
 * construction. Methods without a payload ignore their argument and only signal the listener.
 * Besides the listener, appviewSetSupportedURLs also goes to a NoOpDiscoveryListener, which
 * registers the URLs with UrlRouting. WebView runs @JavascriptInterface methods on its own
 * background thread, so listener callbacks arrive off the main thread.
 */
package app.discovery

import android.util.Log
import android.webkit.JavascriptInterface
import app.webview.UnifiedFanCookiesBridge
import com.google.gson.Gson
import discovery.data.ArraySupportedUrl
import discovery.data.EventId
import discovery.data.ErrorResponse
import discovery.data.FavoriteState
import app.discovery2.Location
import discovery.data.PageTitle
import discovery.data.Search
import discovery.data.SearchSuggestion

/**
 * The same listener goes to UnifiedFanCookiesBridge and into a nullable field here, and every
 * forward below is skipped while that field is null.
 */
internal class DiscoveryJsInterface(listener: DiscoveryListener) : UnifiedFanCookiesBridge(listener) {
    private var listener: DiscoveryListener? = listener
    /**
     * A private NoOpDiscoveryListener used only for supported URLs, so they reach UrlRouting
     * whatever the main listener does with them.
     */
    private var fallbackListener = NoOpDiscoveryListener()

    @JavascriptInterface
    fun appviewSetSupportedURLs(json: String) {
        Log.i("DiscoveryJsInterface", "disco sdk: appviewSetSupportedURLs:" + json)
        // Gson throws JsonSyntaxException on malformed JSON, which leaves this method before
        // either listener is called.
        val urls: ArraySupportedUrl = Gson().fromJson(json, ArraySupportedUrl::class.java)
        listener?.let {
            it.onSupportedUrlsSet(urls)
        }

        // Runs after the main listener and gets the same parsed object; its handler calls
        // UrlRouting.registerUrls.
        fallbackListener.onSupportedUrlsSet(urls)
    }

    @JavascriptInterface
    fun appviewDidSearch(json: String) {
        val search = Gson().fromJson(json, Search::class.java)
        listener?.let {
            it.onSearchQuery(search)
        }
    }

    @JavascriptInterface
    fun appviewDidSelectSearchSuggest(json: String) {
        val search = Gson().fromJson(json, SearchSuggestion::class.java)
        listener?.let {
            it.onSearchSuggestionSelected(search)
        }
    }

    @JavascriptInterface
    fun appviewGoToEventDetailsPage(json: String) {
        val data = Gson().fromJson(json, EventId::class.java)
        listener?.let {
            // Only the eventId field of the parsed EventId is passed on.
            it.onEventDetailsRequested(data.eventId)
        }
    }

    @JavascriptInterface
    fun appviewLocationDidChange(json: String) {
        val data = Gson().fromJson(json, Location::class.java)
        listener?.let { it.onLocationChanged(data) }
    }

    @JavascriptInterface
    fun appviewPresentError(json: String) {
        val data = Gson().fromJson(json, ErrorResponse::class.java)
        listener?.let {
            it.onError(data)
        }
    }

    @JavascriptInterface
    fun appviewSetTitle(json: String) {
        val data = Gson().fromJson(json, PageTitle::class.java)
        listener?.let {
            // Only localizedTitle is passed on, not the whole PageTitle.
            it.onTitleChanged(data.localizedTitle)
        }
    }

    @JavascriptInterface
    fun appviewShowFavState(json: String) {
        val favoriteState = Gson().fromJson(json, FavoriteState::class.java)
        listener?.let {
            it.onFavoriteStateChanged(favoriteState)
        }
    }

    @JavascriptInterface
    fun appviewGetCurrentLocation(json: String) {
        // The json argument is unused here; this call carries no data.
        listener?.let {
            it.onCurrentLocationRequested()
        }
    }

    @JavascriptInterface
    fun appviewHideShareButton(json: String) {
        listener?.let {
            it.onShareButtonHidden()
        }
    }

    @JavascriptInterface
    fun appviewSearchDidAppear(json: String) {
        listener?.let {
            it.onSearchDidAppear()
        }
    }

    @JavascriptInterface
    fun appviewSearchDidDisappear(json: String) {
        listener?.let {
            it.onSearchDidDisappear()
        }
    }

    @JavascriptInterface
    fun appviewShowShareButton(json: String) {
        listener?.let {
            it.onShareButtonShown()
        }
    }

    @JavascriptInterface
    fun appviewSignIn(json: String) {
        listener?.let {
            it.onSignInRequested()
        }
    }
}
