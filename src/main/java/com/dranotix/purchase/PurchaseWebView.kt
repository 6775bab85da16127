/*
 * Shows an event purchase page in a WebView and decides where each later navigation goes.
 * loadEvent builds the event URL from the configured brand, the country code and the device
 * language, then loads it. init, which every constructor runs, sets up the settings and a client
 * that routes links: checkout links go to the hosting PurchaseActivity, pages on accepted brand
 * hosts load in place, and any other link opens in a Custom Tab while the hosting Activity
 * finishes. The view stays hidden from each page start until that page finishes.
 */
package com.dranotix.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.customtabs.CustomTabsIntent
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale

class PurchaseWebView : WebView {
    /**
     * Reading this never gives null or empty, since both become "US". Only "US" picks the US host
     * in loadEvent, and any other value picks the CA host.
     */
    var countryCode: String? = null
        get() = if (field.isNullOrEmpty()) "US" else field
    private var edpUrl: String? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * The host pattern fills its two %s slots with eventID and then brand. With eventID ABC,
     * country US and an en_US locale, the result is the US pattern plus &lang=en-us, and a
     * non-blank cameFrom adds &camefrom= at the end.
     */
    fun loadEvent(eventID: String, cameFrom: String?) {
        val brand = TicketmasterPurchase.getInstance().getConfig().brandName
        val urlLanguage = LANG_TAG + getCurrentLanguage()
        val onSaleHost = if ("US" == countryCode) CCP_HOST_US else CCP_HOST_CA
        val url = String.format(Locale.US, onSaleHost, eventID, brand)
        edpUrl = url + urlLanguage
        if (!cameFrom.isNullOrBlank()) {
            edpUrl = edpUrl + "&camefrom=" + cameFrom
        }
        loadUrl(edpUrl)
    }

    private fun init() {
        val webSettings = settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setAllowFileAccessFromFileURLs(true)
        webSettings.setAllowUniversalAccessFromFileURLs(true)
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Returning false lets the WebView load the link itself. Returning true stops it, leaving
        // the link to checkout or to the Custom Tab.
        webViewClient = object : WebViewClient() {

            // On N and later the framework calls the WebResourceRequest overload below, so this
            // overload routes links only on older releases.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    if (isCheckoutUrl(url)) {
                        startCheckout(url)
                    } else {
                        if (isBrandHost(Uri.parse(url))) {
                            return false
                        } else {
                            val uri = Uri.parse(url)
                            openInChromeWebview(uri)
                            (context as Activity).finish()
                        }
                    }
                }
                return true
            }

            @SuppressLint("NewApi")
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (isCheckoutUrl(request.url.toString())) {
                    val url = request.url.toString()
                    startCheckout(url)
                } else {
                    if (isBrandHost(request.url)) {
                        return false
                    } else {
                        val uri = request.url
                        openInChromeWebview(uri)
                        (context as Activity).finish()
                    }
                }

                return true
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The view is hidden from each page start until onPageFinished shows it again, so
                // pages are not seen half loaded.
                visibility = View.INVISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                // History is cleared before the view reappears whenever the finished URL lacks
                // offer-card.
                clearHistoryIfEventListPage(url)
                super.onPageFinished(view, url)
                visibility = View.VISIBLE
            }

            private fun clearHistoryIfEventListPage(url: String) {
                if (!url.contains(OFFER_CARD)) {
                    clearHistory()
                }
            }
        }//end:webViewClient
    }

    fun getCurrentLanguage(): String {
        // en_US becomes en-us and is kept, as are fr-ca, en-ca and es-us. Any other tag containing
        // fr gives fr-ca (fr_FR gives fr-ca), one containing es gives es-us, and anything else,
        // such as de-de, gives en-us.
        val currentLanguage = Locale.getDefault().toString().toLowerCase().replace('_', '-')
        return if (currentLanguage == "en-us" || currentLanguage == "fr-ca" || currentLanguage == "en-ca" || currentLanguage == "es-us") {
            currentLanguage
        } else if (currentLanguage.contains("fr")) {
            "fr-ca"
        } else if (currentLanguage.contains("es")) {
            "es-us"
        } else {
            "en-us"
        }
    }

    /**
     * Checkout pages on Ticketmaster or Live Nation hosts are opened in the modal checkout.
     */
    private fun isCheckoutUrl(url: String?): Boolean {
        if (url == null) { return false }
        val uri = Uri.parse(url)
        val host = uri.host?.toLowerCase(Locale.US) ?: return false
        // The host must equal one of the two domains or end in a dot followed by it. Only then is
        // the whole URL string, query included, searched for either checkout path.
        if (!isDomainOrSubdomain(host, "dranotix.com") && !isDomainOrSubdomain(host, "livenation.com")) return false

        return (url.contains("checkout/order") || url.contains("checkout/reserve"))
    }

    /**
     * The leading dot lets pay.example.com match example.com while notexample.com does not.
     */
    private fun isDomainOrSubdomain(host: String, domain: String): Boolean =
            host == domain || host.endsWith(".$domain")

    /**
     * Ticketmaster and Live Nation pages stay in this view; the brand must be the registered
     * domain label, followed only by its top-level (and optional country) suffix.
     */
    private fun isBrandHost(uri: Uri?): Boolean {
        val scheme = uri?.scheme?.toLowerCase(Locale.US)
        if (scheme != "https" && scheme != "http") return false
        val labels = uri.host?.toLowerCase(Locale.US)?.split('.') ?: return false
        // The first matching label is used. For labels [www, brand, co, uk] the suffix is [co,
        // uk], which passes as two labels ending in a two-letter one, and a single label like com
        // also passes. brand.com.example.net leaves three labels and fails.
        val index = labels.indexOfFirst { it == "ticketmaster" || it == "livenation" }
        if (index < 0) return false
        val suffix = labels.subList(index + 1, labels.size)
        // Empty labels come from consecutive or trailing dots.
        if (suffix.any { it.isEmpty() }) return false
        return suffix.size == 1 || (suffix.size == 2 && suffix[1].length == 2)
    }

    private fun openInChromeWebview(url: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        customTabsIntent.launchUrl(context, url)
    }

    private fun openModalWebView(url: String) {
        (context as PurchaseActivity).onCheckoutUrlReceived(url)
    }

    fun startCheckout(checkoutUrl: String) {
        // Posting defers the call to the view's message queue, so it runs after the current client
        // callback returns. The context must be a PurchaseActivity for the cast in
        // openModalWebView.
        post { openModalWebView(checkoutUrl) }
    }

    companion object {

        const val CCP_HOST_US = "https://www1.dranotix.com/event/%s?f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false&brand=%s"
        const val CCP_HOST_CA = "https://www1.ticketmaster.ca/event/%s?f_display_landing_popup=false&f_appview=true&f_appview_version=1&f_monetate_tag=false&brand=%s"
        const val OFFER_CARD = "offer-card"
        const val LANG_TAG = "&lang="
    }
}
