/*
 * Wraps a WebView that shows discovery pages, building each URL from a page address plus app-view,
 * language, deep-link and debug query parameters, and sending member and location data in one
 * request header. Both constructors apply the same settings and install a DiscoveryWebViewClient,
 * and setListener later passes a listener on to that client. The page address comes from
 * resetToHomepage, setCustomDomain or loadArtist. The first two also copy the base URL and host
 * into UrlRouting, so this view and that routing object agree on which site is active. Only
 * loadArtist, through loadPage, actually loads a URL.
 */
package com.dranotix.mobile.discovery

import android.content.Context
import android.content.UriMatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.discovery.DiscoveryListener
import app.discovery.DiscoveryWebViewClient
import discovery.R
import java.util.Locale
import app.discovery2.Location as Coordinates
import app.discovery.model.MemberInfo
import discovery.DiscoveryPreferences
import discovery.UrlRouting

class DiscoveryWebView : WebView {

    private var pageUrl: String? = null
    private var baseUrl: String? = null
    private var host: String? = null
    private var webViewClient: DiscoveryWebViewClient? = null
    /**
     * These flags guard reads of the lateinit fields below, since reading either field before it
     * is assigned throws, so a flag may only become true after its field is set.
     */
    private var hasUserLocation = false
    private var hasMemberInfo = false
    private lateinit var userLocation: Coordinates
    private lateinit var memberInfo: MemberInfo
    /**
     * Starts with the fixed app-view query, and buildUrl appends the language part on the first
     * build only.
     */
    private var appViewParams: String = "?f_appview=true&f_appview_version=1"
    /**
     * Both default to empty and add nothing until their setters run; each is appended verbatim,
     * with no separator added.
     */
    private var debugUrlParams: String = ""
    private var deepLinkParams : String = ""

    /**
     * Both constructors apply the same settings, so the view behaves alike whichever one inflation
     * uses.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configureWebSettings()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        configureWebSettings()
    }

    /**
     * A fr_FR locale gives "fr-" and then "ca", because the French language alone picks Canada,
     * while en_GB gives "en-" and then "us".
     */
    private fun appendLanguage() {
        val locale = Locale.getDefault()
        val language = resolveLanguage(locale.language)
        // Yields e.g. "&lang=en-us" or "&lang=fr-ca"
        appViewParams += "&lang=" + language + resolveCountry(language, locale.country)
    }

    private fun buildUrl(): String {
        // appViewParams persists between loads, so this check stops the language from being
        // appended a second time.
        if (!appViewParams.contains("&lang="))
            appendLanguage()
        return "$pageUrl$appViewParams$deepLinkParams$debugUrlParams"
    }

    private fun configureWebSettings() {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.setAppCacheEnabled(true)
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Puts the app identifier in front of the stock agent string and keeps the stock string
        // after it.
        settings.userAgentString = "Android-TM-Mobile-App/1.0.0/" + settings.userAgentString
        settings.setSupportZoom(false)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        settings.mixedContentMode = 2
        // Keeps a reference to the client so setListener can reach it later.
        webViewClient = DiscoveryWebViewClient()
        setWebViewClient(webViewClient)
    }

    private fun loadPage() {
        loadUrl(buildUrl(), userAndLocationHeaders)
        // The log shows pageUrl without its query parameters, and it runs the header getter a
        // second time.
        Log.d("DiscoveryWebView", "Loading url: $pageUrl with headers:" + userAndLocationHeaders)
    }

    /**
     * Rebuilt on every access, with member info first and coordinates second, joined into one
     * value; with neither flag set the header is still sent, with an empty value.
     */
    private val userAndLocationHeaders: Map<String, String>
        get() {
            val s = StringBuilder()
            if (hasMemberInfo) {
                s.append(UrlRouting.formatMemberInfo(memberInfo))
            }
            if (hasUserLocation) {
                s.append(UrlRouting.formatCoordinates(userLocation))
            }
            return mapOf("X-Appview-Data" to s.toString())
        }

    fun loadArtist(attractionId: String) {
        pageUrl = (baseUrl ?: context.getString(R.string.discovery_homepage)) + "artist/$attractionId"
        loadPage()
    }

    fun resetToHomepage() {
        val homepage = context.getString(R.string.discovery_homepage)
        // Does nothing when already on the homepage; otherwise it resets UrlRouting's matcher to
        // NO_MATCH and points both this view and UrlRouting at the homepage and host, without
        // loading a page.
        if (pageUrl != homepage) {
            UrlRouting.setUriMatcher(UriMatcher(UriMatcher.NO_MATCH))
            pageUrl = homepage
            baseUrl = homepage
            host = context.getString(R.string.discovery_host)
            UrlRouting.setBaseUrl(homepage)
            UrlRouting.setHost(context.getString(R.string.discovery_host))
        }
    }

    /**
     * pageUrl and baseUrl get a trailing slash but host does not, matching the values passed to
     * UrlRouting.
     */
    fun setCustomDomain(domain: String) {
        pageUrl = "$domain/"
        baseUrl = "$domain/"
        host = domain
        UrlRouting.setBaseUrl("$domain/")
        UrlRouting.setHost(domain)
    }

    private fun resolveCountry(lang: String, country: String): String = when {
        // lang is the output of resolveLanguage, so a French language always maps to "ca",
        // whatever the country.
        country.lowercase() == "ca" || lang == "fr-" -> "ca"
        else -> "us"
    }

    private fun resolveLanguage(lang: String): String = when {
        lang.lowercase() == "fr" -> "fr-"
        else -> "en-"
    }

    fun setDebugUrlParams(params: String) {
        debugUrlParams = params
    }

    fun setDeepLinkParams(params : String){
        deepLinkParams = params
    }

    fun setListener(listener: DiscoveryListener) {
        // Does nothing while the client is null, but configureWebSettings sets it during
        // construction.
        webViewClient?.setListener(listener)
    }

    fun setDiscoverySdkFirstLaunch(isFirstLaunch: Boolean) {
        DiscoveryPreferences.setFirstDiscoveryLaunch(context, isFirstLaunch)
    }
}
