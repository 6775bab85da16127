/*
 * Loads a URL from its intent extras into a web view with a toolbar, a progress bar and a
 * JavaScript bridge named "Android". It then follows the shared ticket-actions flow. onCreate
 * dispatches an opening event to that flow and collects its state for as long as the activity
 * lives. It finishes on either close state and answers a transfer-sell start by dispatching a
 * page-started event.
 */
package com.dranotix.tickets.util

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.dranotix.tickets.moreticketactions.MoreTicketActionsEvent
import com.dranotix.tickets.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.moreticketactions.MoreTicketActionsState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SimpleWebView : AppCompatActivity() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateSimpleWebView()
        webView = getUIComponents().webView
        setupHistoryNavigation(webView, "SimpleWebView")
        val url = intent.getStringExtra(PARAM_URL)
        val title = intent.getStringExtra(PARAM_TITLE)
        val toolbar = getUIComponents().toolbar
        val backIcon = getUIComponents().backIcon
        val textButtonColor = getUIComponents().textButtonColor
        // url!! throws when the PARAM_URL extra is missing, so callers must always supply it; the
        // title may be null.
        setupToolbar(toolbar, webView, backIcon, textButtonColor, title, url!!)
        webView.loadPage(url, getProgressWebViewClient(getUIComponents().progressBar))
        webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")
        // Launched in lifecycleScope, so the dispatch is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnTransferSellArchticsClicked)
        }
        subscribeToMoreTicketActions()
    }

    private fun subscribeToMoreTicketActions() {
        lifecycleScope.launch {
            // collectLatest drops work on an older state when a newer one arrives, and collection
            // ends with the activity's lifecycle.
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest { moreTicketActionsState ->
                when (moreTicketActionsState.webViewState) {
                    is MoreTicketActionsState.WebViewState.Close -> {
                        finish()
                    }
                    is MoreTicketActionsState.WebViewState.CloseWithDeeplink -> {
                        // Any deeplink this state carries is not used here; it closes the page
                        // just like Close.
                        finish()
                    }
                    is MoreTicketActionsState.WebViewState.Idle,
                    is MoreTicketActionsState.WebViewState.Start -> {
                        //nop
                    }
                    is MoreTicketActionsState.WebViewState.StartTransferSell,
                    -> {
                        // Answers the transfer-sell start by telling the flow that the page has
                        // started.
                        MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsPageStarted)
                    }
                    else -> {
                        //nop
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return optionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra keys: onCreate requires PARAM_URL and treats PARAM_TITLE as optional.
         */
        const val PARAM_URL = "simple_webView_URL"
        const val PARAM_TITLE = "simple_webView_TITLE"
        const val PARAM_TOKEN = "simple_webView_TOKEN"
    }
}
