/*
 * A DiscoveryListener whose only real work is in onSupportedUrlsSet, which registers the page's
 * supported URLs with UrlRouting. DiscoveryJsInterface keeps one so that registration happens
 * alongside the main listener. All other callbacks, including the WebViewListener, page-view, cart
 * and purchase hooks, have empty or Unit bodies and ignore their arguments, except the two
 * onShowSignIn overloads. The expression form "= Unit" and the empty blocks behave the same.
 */
package app.discovery

import android.webkit.WebView
import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart
import discovery.UrlRouting
import discovery.data.ArraySupportedUrl
import discovery.data.ErrorResponse
import discovery.data.FavoriteState
import app.discovery2.Location
import discovery.data.Search
import discovery.data.SearchSuggestion

class NoOpDiscoveryListener : DiscoveryListener {
    override fun onSupportedUrlsSet(urls: ArraySupportedUrl) {
        // The list from getSupportedUrls() is what UrlRouting later checks when
        // DiscoveryWebViewClient decides whether to override a navigation.
        UrlRouting.registerUrls(urls.getSupportedUrls())
    }

    override fun onHomeUrlLoaded(url: String) {
    }

    override fun onOtherUrlLoaded(url: String) {
    }

    override fun onPageStarted(url: String) {
    }

    override fun onPageFinished(url: String) {
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
    }

    override fun onUrlOverride(url: String) {
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onEventDetailsRequested(eventId: String) {
    }

    override fun onTitleChanged(title: String) {
    }

    override fun onFavoriteStateChanged(favoriteState: FavoriteState) {
    }

    override fun onError(error: ErrorResponse) {
    }

    override fun onSearchQuery(query: Search) {
    }

    override fun onSearchDidAppear() = Unit
    override fun onSearchDidDisappear() = Unit

    override fun onSearchSuggestionSelected(suggestion: SearchSuggestion) {
    }

    override fun onCurrentLocationRequested() = Unit

    override fun onShareButtonShown() = Unit

    override fun onShareButtonHidden() = Unit

    override fun onSignInRequested() = Unit
    /**
     * From here on, the overrides come from WebViewListener and not from DiscoveryListener's own
     * members.
     */
    override fun onAction(action: Map<String, String>) {
    }

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun onInitMFA(json: String) = Unit
    override fun onUpdateLogin() = Unit
    override fun onPageView(pageView: Map<String, String>) = Unit
    override fun onLoginStatusRequested() = Unit
    override fun onAddToCart(
        cart: Cart,
        products: List<Product>,
        customAttributes: Map<String, String>,
    ) = Unit

    override fun onPurchase(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>,
    ) = Unit
}
