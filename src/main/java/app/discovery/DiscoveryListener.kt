/*
 * Callback contract for the discovery WebView, extending WebViewListener. DiscoveryJsInterface
 * calls the page-script events such as search, title, favourite state and sign-in, and
 * DiscoveryWebViewClient calls the navigation and load events.
 */
package app.discovery

import android.webkit.WebView
import app.webview.WebViewListener
import discovery.data.ErrorResponse
import discovery.data.FavoriteState
import discovery.data.ArraySupportedUrl
import app.discovery2.Location
import discovery.data.Search
import discovery.data.SearchSuggestion

interface DiscoveryListener : WebViewListener {
    fun onSupportedUrlsSet(urls: ArraySupportedUrl)
    /**
     * DiscoveryWebViewClient can call onHomeUrlLoaded or onOtherUrlLoaded twice for one
     * navigation, from onPageStarted and again from doUpdateVisitedHistory.
     */
    fun onHomeUrlLoaded(url: String)
    fun onOtherUrlLoaded(url: String)
    fun onPageStarted(url: String)
    fun onPageFinished(url: String)
    fun onPageCommitVisible(view: WebView?, url: String?)
    fun onUrlOverride(url: String)
    fun onLocationChanged(location: Location)
    fun onEventDetailsRequested(eventId: String)
    fun onTitleChanged(title: String)
    fun onFavoriteStateChanged(favoriteState: FavoriteState)
    fun onError(error: ErrorResponse)
    fun onSearchQuery(query: Search)
    fun onSearchDidAppear()
    fun onSearchDidDisappear()
    fun onSearchSuggestionSelected(suggestion: SearchSuggestion)
    fun onCurrentLocationRequested()
    fun onShareButtonShown()
    fun onShareButtonHidden()
    fun onSignInRequested()
}
