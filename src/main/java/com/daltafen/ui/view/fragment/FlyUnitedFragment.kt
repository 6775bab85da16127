/*
 * Shows an external booking website in a WebView under a title-only top bar. onViewCreated locks
 * the activity's orientation, and hideToolbarAndExit releases the lock as it leaves. The back
 * button first walks back through the page history. Only when no history is left does it leave the
 * screen.
 */
package com.daltafen.ui.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.addCallback
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R
import app.ui.WebViewEventClient

class FlyUnitedFragment : BaseTopBarFragment() {

    private fun hideToolbarAndExit() {
        // The lock is released before stepping back so the previous screen is not left locked.
        gswActivity?.orientationLocked = false
        gswActivity?.gswNavigator?.stepBack()
    }

    @SuppressLint("SetJavaScriptEnabled", "NewApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view =
            inflater.inflate(R.layout.fragment_fly_united, container, false) ?: return null
        val webView: WebView? =
            view.findViewById(R.id.web_view_united)

        if (webView != null) {
            // Registering with viewLifecycleOwner removes the callback when the view is destroyed,
            // so it never holds a destroyed WebView.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    hideToolbarAndExit()
                }
            }

            // Scripts, pop-up windows and DOM storage are enabled so the site's own scripts can
            // run.
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            // chrome for android
            webView.settings.userAgentString =
                "Mozilla/5.0 (Linux; Android 9; Pixel 2 XL Build/PPP3.180510.008) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.87 Mobile Safari/537.36"

            // Together with useWideViewPort, this sizes the page to the screen width instead of a
            // desktop-width layout.
            webView.settings.loadWithOverviewMode = true
            webView.settings.allowContentAccess = true
            webView.settings.databaseEnabled = true

            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true

            // isAdded is passed as its value at this moment and is not read again later.
            webView.webViewClient =
                WebViewEventClient(isAdded, requireContext())
            webView.loadUrl("https://www.united.com")
        }
        // Runs even when the WebView is missing, so the top bar always gets its title.
        setupTopBarWithTitleOnly(getString(R.string.title_fly_united), view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gswActivity?.orientationLocked = true
    }
}
