/*
 * Hosts a DiscoveryWebView under a toolbar and acts as that view's DiscoveryListener. onCreate
 * inflates the layout through data binding and sets up the toolbar and web view. It then reads
 * intent extras to decide what to show, and an artist id opens that artist's page. Most listener
 * callbacks have empty bodies, and the class is open, so subclasses may override them;
 * onPageCommitVisible hides the progress bar once page content is visible. Back and up navigation
 * both return to the start of the web history, or close the activity when there is none.
 */
package com.dranotix.mobile.discovery.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.analytics.payload.Product
import app.analytics.payload.Transaction
import app.cart.Cart
import databinding.ActivityDiscoveryWebviewBinding
import app.discovery.DiscoveryJsInterface
import app.discovery.DiscoveryListener
import discovery.R
import discovery.data.ArraySupportedUrl
import discovery.data.ErrorResponse
import discovery.data.FavoriteState
import app.discovery2.Location
import discovery.data.Search
import discovery.data.SearchSuggestion

open class DiscoveryWebviewBaseToolbarActivity : AppCompatActivity(), DiscoveryListener {

    /**
     * Null until onCreate sets the content view, so every access goes through a safe call or !!.
     */
    private var binding: ActivityDiscoveryWebviewBinding? = null
    /**
     * These start empty and are replaced from intent extras in onCreate, where getStringExtra may
     * return null.
     */
    private var artistId: String? = ""
    private var venueId: String? = ""
    private var categoryPath: String? = ""
    private var cameFrom: String? = ""

    @ColorInt
    private var toolbarColor: Int = Color.parseColor("#009CDE")

    fun initToolbar() {
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun initWebView() {
        // Registers DiscoveryJsInterface under the name "android" so page scripts can call it, and
        // this runs before any page loads.
        binding?.discoveryWebView?.addJavascriptInterface(DiscoveryJsInterface(this), "android")
        binding?.discoveryWebView?.setListener(this)
        // Sets the homepage as the base before onCreate can call showArtist, so the artist URL is
        // built on the homepage address.
        binding?.discoveryWebView?.resetToHomepage()
    }

    override fun onBackPressed() {
        if (binding?.discoveryWebView!!.canGoBack()) {
            // Jump straight back to the first entry of the history
            val backForwardList = binding?.discoveryWebView!!.copyBackForwardList()
            // With history [home, A, B, C] and C current, currentIndex is 3, and
            // goBackOrForward(-3) lands on home in one step, skipping A and B.
            val currentPos = backForwardList.currentIndex
            binding?.discoveryWebView!!.goBackOrForward(-currentPos)
        } else {
            // The activity closes only when the web view has no history to go back to.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initToolbar and initWebView run, because both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discovery_webview)
        cameFrom = intent.getStringExtra("CAME_FROM")

        initToolbar()
        initWebView()

        // Extras are checked in this order, so an artist id wins over venue and category ids; only
        // the artist branch loads a page, while the other two just store their id.
        if (intent.hasExtra("EXTRA_ARTIST_ID")) {
            artistId = intent.getStringExtra("EXTRA_ARTIST_ID")
            showArtist(artistId!!)
        } else if (intent.hasExtra("EXTRA_VENUE_ID")) {
            venueId = intent.getStringExtra("EXTRA_VENUE_ID")
        } else if (intent.hasExtra("EXTRA_CATEGORY_PATH")) {
            categoryPath = intent.getStringExtra("EXTRA_CATEGORY_PATH")
        }
    }

    override fun onAction(action: Map<String, String>) {}

    override fun onSearchDidAppear() {}

    override fun onShareButtonHidden() {}

    override fun onShareButtonShown() {}

    override fun onSearchDidDisappear() {}

    override fun onTitleChanged(title: String) {}

    override fun onSignInRequested() {}

    override fun onSearchSuggestionSelected(suggestion: SearchSuggestion) {}

    override fun onUpdateLogin() {
        TODO("not implemented")
    }

    override fun onEventDetailsRequested(eventId: String) {}

    override fun onFavoriteStateChanged(favoriteState: FavoriteState) {}

    override fun onPurchase(
        transaction: Transaction,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {}

    override fun onError(error: ErrorResponse) {}

    override fun onSupportedUrlsSet(urls: ArraySupportedUrl) {}

    override fun onHomeUrlLoaded(url: String) {}

    override fun onPageView(pageView: Map<String, String>) {}

    override fun onOtherUrlLoaded(url: String) {}

    override fun onShowSignIn(json: String) {
        TODO("not implemented")
    }

    override fun onCurrentLocationRequested() {}

    override fun onShowSignIn() {
        TODO("not implemented")
    }

    override fun onInitMFA(json: String) {
        TODO("not implemented")
    }

    override fun onSearchQuery(query: Search) {}

    override fun onLoginStatusRequested() {
        TODO("not implemented")
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // INVISIBLE keeps the bar's layout space, so the web view does not shift when the bar
        // hides.
        binding?.progressBar?.visibility = View.INVISIBLE
    }

    override fun onPageStarted(url: String) {}

    override fun onPageFinished(url: String) {}

    override fun onUrlOverride(url: String) {}

    override fun onAddToCart(
        cart: Cart,
        products: List<Product>,
        customAttributes: Map<String, String>
    ) {
    }

    override fun onLocationChanged(location: Location) {}

    /**
     * Toolbar up navigation reuses the back logic, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object

    /**
     * Hands off to the web view, which builds the artist URL from its current base; nothing
     * happens while the binding is null.
     */
    fun showArtist(attractionId: String) {
        binding?.discoveryWebView?.loadArtist(attractionId)
    }
}
