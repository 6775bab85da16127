/*
 * Opens a page in a web view inside an activity, with a toolbar and a progress bar, and lets the
 * page's JavaScript reach the app through a bridge object. It then listens to a shared state flow
 * and finishes the activity when the web-view part turns to a close state. Other cases are ignored
 * here.
 */
package com.dranotix.tickets.moreticketactions

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.dranotix.tickets.util.getProgressWebViewClient
import com.dranotix.tickets.util.getUIComponents
import com.dranotix.tickets.util.loadPage
import com.dranotix.tickets.util.onCreateSimpleWebView
import com.dranotix.tickets.util.optionsItemSelected
import com.dranotix.tickets.util.setupHistoryNavigation
import com.dranotix.tickets.util.setupToolbar

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MoreTicketActionsWebView : AppCompatActivity() {

    companion object {
        const val PARAM_URL = "more_ticket_actions_webView_URL"
        const val PARAM_TITLE = "more_ticket_actions_webView_TITLE"
    }

    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onCreateSimpleWebView()

        webView = getUIComponents().webView
        setupHistoryNavigation(webView, "MoreTicketActionsWebView")

        val url = intent.getStringExtra(PARAM_URL)
        val title = intent.getStringExtra(PARAM_TITLE)

        setupToolbar(
            toolbar = getUIComponents().toolbar,
            arrowHome = getUIComponents().backIcon,
            textButtonColor = getUIComponents().textButtonColor,
            webView = webView,
            title = title,
            url = url!!
        )

        webView.loadPage(
            url,
            getProgressWebViewClient(progressBar = getUIComponents().progressBar)
        )

        // Page scripts reach the bridge under the name "Android", and the bridge is handed this
        // activity.
        webView.addJavascriptInterface(MoreTicketActionsJSInterface(this), "Android")
        subscribe()
    }

    // Closes the screen once the flow reports a close state
    private fun subscribe() {
        lifecycleScope.launch {
            // collectLatest cancels handling of a state when a newer one arrives, and
            // lifecycleScope stops the collection when the activity is destroyed.
            MoreTicketActionsFlow.moreTicketActionsState.collectLatest { state ->
                when (state.webViewState) {
                    MoreTicketActionsState.WebViewState.Close -> finish()
                    is MoreTicketActionsState.WebViewState.CloseWithDeeplink -> {
                        finish()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu handling goes to the shared optionsItemSelected helper, and its result is returned
        // unchanged.
        return optionsItemSelected(item)
    }
}
