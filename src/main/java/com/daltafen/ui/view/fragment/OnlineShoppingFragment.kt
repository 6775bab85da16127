/*
 * Shows a shopping page in a WebView, loaded from the shopping_url string resource under a top bar
 * with a title. JavaScript is on and the user agent is fixed. A toast reports load errors, and a
 * screen view is recorded on each resume.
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
import android.widget.Toast

import dagger.android.support.AndroidSupportInjection

import com.daltafen.ui.analytics.Analytics
import com.daltafen.ui.view.fragment.base.BaseTopBarFragment
import com.belravel.nba.warriors.R

import javax.inject.Inject

class OnlineShoppingFragment : BaseTopBarFragment() {
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var analytics: Analytics

    /**
     * The lint suppression covers turning on javaScriptEnabled below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.fragment_online_shopping, container, false)

        rootView?.run {
            findViewById<WebView>(R.id.webViewShopping)?.run {
                settings.run {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    // Replaces the WebView's default user agent with this fixed string for the
                    // page's requests.
                    userAgentString = "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/59.0.3071.125 Mobile Safari/537.36"

                    loadWithOverviewMode = true
                    allowContentAccess = true
                    databaseEnabled = true
                    loadsImagesAutomatically = true
                }


                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                        // The callback can arrive when the fragment is no longer added; in that
                        // case the toast is skipped.
                        if (this@OnlineShoppingFragment.isAdded) {
                            Toast.makeText(gswActivity, "Oh no! " + description, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // The client is set before loadUrl, so errors from the first load reach it.
                loadUrl(getString(R.string.shopping_url))
            }

            // Inside rootView.run, this is the inflated root view.
            setupTopBarWithTitleOnly(getString(R.string.title_online_shopping_space), this)

        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenView(this, "Dub Shop")
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }
}
