/*
 * Hosts a WebView with JavaScript and DOM storage on, and hides the progress bar once a page
 * finishes. On a fresh creation it loads the "url" argument, and after recreation it restores the
 * WebView's saved state instead. The WebView is kept in a field only between onCreateView and
 * onDestroyView, so that onSaveInstanceState can save it. Analytics receive the three arguments on
 * each resume.
 */
package com.daltafen.ui.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.belravel.nba.warriors.R
import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Shows a web page or a PDF (through the viewer prefix that HomeNavigator.openWebViewPdf adds)
 * inside the app. Its arguments are "tag", "site" and "url", as HomeNavigator.openWebView sets
 * them; "url" is loaded, "site" names the page for analytics.
 */
class WebViewFragment : BaseTopBarFragment() {

    @Inject
    lateinit var analytics: Analytics

    private var webView: WebView? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        gswActivity?.appendClassTrail(WebViewFragment::class.simpleName)
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_web_view, container, false)
        setupDefaultTopBar(view)
        val progress = view.requireViewById<ProgressBar>(R.id.web_view_progress)
        webView = view.requireViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Nothing sets the bar visible again, so later navigations inside the page
                    // show no progress.
                    progress.visibility = View.GONE
                }
            }
            // A missing argument becomes an empty string.
            val url = arguments?.getString("url").orEmpty()
            // Restoring instead of loading keeps the page history after recreation, instead of
            // starting again from the first url.
            if (savedInstanceState == null) loadUrl(url) else restoreState(savedInstanceState)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Missing arguments are sent as empty strings.
        analytics.trackWebView(
            arguments?.getString("site").orEmpty(),
            arguments?.getString("tag").orEmpty(),
            arguments?.getString("url").orEmpty()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After onDestroyView the field is null, so no WebView state is saved then.
        webView?.saveState(outState)
    }

    override fun onDestroyView() {
        // Drop the reference so the fragment does not keep the destroyed view's WebView while it
        // lives on without a view.
        webView = null
        super.onDestroyView()
    }
}
