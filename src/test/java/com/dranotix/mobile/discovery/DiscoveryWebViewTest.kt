package com.dranotix.mobile.discovery

import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.belravel.nba.warriors.R
import databinding.ActivityDiscoveryWebviewBinding
import discovery.UrlRouting
import discovery.data.SupportedUrl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DiscoveryWebViewTest {

    // As the discovery screen starts, the web view goes home; then the page names the paths it
    // loads itself, and a link to one of them on the homepage's host is one of them.
    @Test
    fun aPathThePageNamesMatchesOnTheHomepagesHost() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val binding = DataBindingUtil.inflate<ActivityDiscoveryWebviewBinding>(
            LayoutInflater.from(themed), R.layout.activity_discovery_webview, null, false
        )
        binding.discoveryWebView.resetToHomepage()
        UrlRouting.registerUrls(arrayOf(SupportedUrl(listOf("discovery/artist/*"))))
        assertTrue(UrlRouting.isSpecialUri(Uri.parse("http://localhost/discovery/artist/k1")))
    }
}
