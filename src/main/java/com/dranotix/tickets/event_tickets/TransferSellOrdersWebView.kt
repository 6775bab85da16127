/*
 * Shows a web page in a WebView, reached through intents built by the companion functions.
 * openWebWithCookie first writes a cookie taken from TokenManager into the shared CookieManager
 * for the given host, then returns the launch intent. onCreate then sets up the WebView, its
 * history navigation and the toolbar, and loads the URL from the intent. It also keeps the SDK's
 * context menu listener. The options menu shows a help item under several conditions; tapping it
 * passes the event id to that listener and records an analytics event.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import com.dranotix.tickets.R
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.getCookieByToken
import com.dranotix.tickets.util.getUIComponents
import com.dranotix.tickets.util.loadPage
import com.dranotix.tickets.util.onCreateSimpleWebView
import com.dranotix.tickets.util.optionsItemSelected
import com.dranotix.tickets.util.setupHistoryNavigation
import com.dranotix.tickets.util.setupToolbar
import java.lang.ref.WeakReference

class TransferSellOrdersWebView : AppCompatActivity() {

    /**
     * This holds the WeakReference taken from TicketsSDKSingleton in onCreate. It is only read
     * when the help item is tapped.
     */
    private var listenerRef: WeakReference<ContextMenuListener>? = null
    /**
     * This is assigned only in updateHelpButton, after the menu is inflated. Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var mHelpButton: MenuItem

    companion object {
        const val PARAM_URL = "TransferSellOrdersWebViewUrl"
        const val PARAM_TITLE = "TransferSellOrdersWebViewTitle"
        const val EVENT_ID = "TransferSellOrdersWebViewEventId"
        const val TAG = "TransferSellOrdersWebViewTag"

        /**
         * This puts only the URL and the event id. PARAM_TITLE is never set here, so onCreate
         * reads a null title for intents built by the companion functions.
         */
        fun newInstance(context: Context, url: String, eventId: String): Intent =
                Intent(context, TransferSellOrdersWebView::class.java).apply {
                    putExtra(PARAM_URL, url)
                    putExtra(EVENT_ID, eventId)
                }

        fun openWebWithCookie(
                context: Context,
                host: String,
                url: String,
                cookieName: String,
                eventId: String
        ): Intent {
            val tokenManager = TokenManager.getInstance(context)
            val cookie = getCookieByToken(tokenManager, cookieName)

            val cookieManager = CookieManager.getInstance()
            // The cookie is written for host only when it is non-blank, and flush() persists it
            // before the activity's WebView loads the page. With no cookie, the same kind of
            // intent is still returned.
            if (!cookie.isNullOrBlank()) {
                cookieManager.setCookie(host, cookie)
                cookieManager.flush()
            } else {
                context.buildIntent(eventId, url)
            }

            return context.buildIntent(eventId, url)
        }

        private fun Context.buildIntent(eventId: String, url: String): Intent {
            return newInstance(this, url, eventId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onCreateSimpleWebView()

        val webView = getUIComponents().webView

        setupHistoryNavigation(webView, TAG)

        val intent = intent
        val url = intent.getStringExtra(PARAM_URL)
        val title = intent.getStringExtra(PARAM_TITLE)

        val toolbar = getUIComponents().toolbar
        val backIcon = getUIComponents().backIcon
        val textButtonColor = getUIComponents().textButtonColor
        // The url!! check throws if PARAM_URL is missing; newInstance always puts a non-null URL.
        setupToolbar(
                toolbar,
                webView,
                backIcon,
                textButtonColor,
                title,
                url!!
        )

        webView.loadPage(url)

        // The reference is read once here. If the singleton's listener is replaced later, this
        // screen keeps the earlier reference.
        listenerRef = TicketsSDKSingleton.contextMenuListener
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflate = menuInflater
        inflate.inflate(R.menu.tickets_menu_experience, menu)
        updateHelpButton(menu)
        return true
    }

    private fun updateHelpButton(menu: Menu) {
        mHelpButton = menu.findItem(R.id.action_help)
        // The help item is visible only if all three hold: CommonUtils.checkIfTmApp(this) is true,
        // DeviceIdUtils.isFrench() is false, and canShowHelp is set.
        mHelpButton.isVisible = CommonUtils.checkIfTmApp(this) && (!DeviceIdUtils.isFrench() && TicketsSDKSingleton.canShowHelp)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            // With no listener stored, or one already collected, the tap is consumed with no help
            // screen and no analytics event.
            listenerRef?.get()?.let {
                val eventId = intent.getStringExtra(EVENT_ID)
                // Requires EVENT_ID to be in the intent; otherwise !! throws.
                it.openHelp(this, eventId!!)
                UserAnalyticsDelegate.handler.sendAnalyticsEvent(
                        UserAnalyticsDelegate.AnalyticsData(UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.actionName)
                )
            }
            return true
        }
        // Other items go to the shared optionsItemSelected extension, and its result is returned
        // unchanged.
        return optionsItemSelected(item)
    }

}
