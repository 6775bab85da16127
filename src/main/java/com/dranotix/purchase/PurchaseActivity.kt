/*
 * Runs ticket selection for one event. It checks the event ID passed in its intent, fetches the
 * event details, fills in the toolbar and loads the event into a web view. The page talks back
 * through a JavaScript bridge that toggles the loading state and raises errors. When a checkout
 * URL arrives, onCheckoutUrlReceived either opens checkout at once or asks an OAuth listener for a
 * token. The token, or a cancellation, comes back as a local broadcast that the receiver routes to
 * checkout or to a reload. The fields event and checkoutUrl are lateinit, so the later steps need
 * the details call to have succeeded first.
 */
package com.dranotix.purchase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.dranotix.purchase.internal.utils.ErrorUtils
import com.dranotix.purchase.internal.utils.TicketmasterUtils
import com.dranotix.purchase.internal.utils.fireOnCheckoutDismissCallback
import com.dranotix.purchase.internal.utils.fireOnCheckoutStartCallback
import com.dranotix.purchase.internal.utils.fireOnTicketSelectionDismissCallback
import com.dranotix.purchase.internal.utils.fireOnTicketSelectionStartCallback
import com.dranotix.voltron.Discovery
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.NetworkCall
import com.dranotix.voltron.NetworkCallback
import com.dranotix.voltron.NetworkFailure
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData
import unnamed.getFormattedDate
import unnamed.isThirdPartyEvent

class PurchaseActivity : AppCompatActivity() {

    private val TAG = "TicketSelectionActivity"
    /**
     * These keys must match the string literals that the companion's intent builders write,
     * because the builders do not refer to these fields.
     */
    private val EXTRA_EVENT_ID = "EVENT_ID"
    private val EXTRA_CAME_FROM = "CAME_FROM"
    private val EXTRA_OAUTH_TOKEN = "OAUTH_TOKEN"
    private val ACTIVITY_REQUEST_CODE_CHECKOUT = 100
    private val OAUTH_EVENT = "OAUTH_BROADCAST"
    private lateinit var webView: PurchaseWebView
    /**
     * Starts empty and is replaced in onSuccess by either the event's id or its legacy id; the ID
     * read from the intent in onCreate is a separate local that is used only for the details
     * request.
     */
    private var eventID: String? = ""
    private var cameFrom: String? = ""
    private var discoveryNetworkCall: NetworkCall<DiscoveryEventDetailsData>? = null
    /**
     * Null until the details arrive; it is shown in the toolbar and forwarded to checkout.
     */
    private var toolbarSubTitle: String? = null
    private var didFireAnalytics: Boolean = false
    private lateinit var event: DiscoveryEventDetailsData
    private lateinit var toolbar: Toolbar
    /**
     * Kept so that the OAuth broadcast, which arrives later, can open checkout with the URL that
     * came earlier; reading it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var checkoutUrl: String

    companion object {

        /**
         * onActivityResult closes this screen on this code and reloads the event on any other
         * code.
         */
        const val ACTIVITY_RESULT_CODE_PURCHASE_COMPLETION = 200

        @JvmStatic
        fun createIntent(context: Context, eventID: String?): Intent {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("EVENT_ID", eventID)
            return intent
        }

        @JvmStatic
        fun createIntent(context: Context, eventID: String?, cameFrom: String?): Intent {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("EVENT_ID", eventID)
            intent.putExtra("CAME_FROM", cameFrom)
            return intent
        }

        @JvmStatic
        fun createLoginSuccessBroadcastIntent(oAuthToken: String): Intent {
            // The action must equal OAUTH_EVENT, or the receiver registered in onCreate never sees
            // it.
            val intent = Intent("OAUTH_BROADCAST")
            intent.putExtra("OAUTH_TOKEN", oAuthToken)
            return intent
        }

        @JvmStatic
        fun createLoginCancelledBroadcastIntent(): Intent {
            // Carries no token extra, so the receiver takes the onOAuthUnavailable branch.
            val intent = Intent("OAUTH_BROADCAST")
            return intent
        }
    }

    /**
     * Any broadcast with a token continues to checkout with it. The cancel broadcast carries no
     * token, so it reports the dismissed checkout and reloads the event instead.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
           intent.getStringExtra(EXTRA_OAUTH_TOKEN)?.let {
               onOAuthAvailable(it)
           } ?: kotlin.run {
               onOAuthUnavailable()
           }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        cameFrom = intent.getStringExtra(EXTRA_CAME_FROM)
        // An invalid ID returns before the layout, toolbar, web view or receiver are set up, so
        // only the error dialog appears, and its OK button finishes the activity.
        if (!TicketmasterUtils.isEventIDValid(eventId)) {
            Log.e(TAG, "The provided Event ID is invalid. Please provide a valid Event ID.")
            showErrorDialog()
            return
        }

        hideActionBar()
        setContentView(R.layout.tm_activity_ticket_selection)
        setupToolbar()
        setupWebview()
        // The receiver stays registered until onDestroy, so a token broadcast sent while a login
        // screen covers this activity is still delivered.
        LocalBroadcastManager.getInstance(applicationContext)
                .registerReceiver(broadcastReceiver, IntentFilter(OAUTH_EVENT))

        // Builds the networking client with the configured API key and enables its logging only
        // when the config is in debug mode, before the details request below is issued.
        val config = TicketmasterPurchase.getInstance().getConfig()

        val discovery = Discovery(config.getApiKey())

        val analytics = GoogleAnalytics(0)
        val voltronConfigBuilder = VoltronConfig.Builder()
        voltronConfigBuilder.setLoggingEnabled(TicketmasterPurchase.getInstance().getConfig().isDebug())
        Voltron.with(this, voltronConfigBuilder.build(), discovery, analytics)

        discoveryNetworkCall = Discovery.getInstance().getEventDetails(eventId!!)
        if (discoveryNetworkCall != null) {
            // 401 is reported as a bad API key, 404 as an unknown event, and anything else,
            // including a null failure, as a generic error; every branch then shows the error
            // dialog that closes the activity.
            discoveryNetworkCall!!.execute(object : NetworkCallback<DiscoveryEventDetailsData> {
                override fun onFail(networkFailure: NetworkFailure?) {
                    if (networkFailure != null && networkFailure!!.httpCode == 401) {
                        ErrorUtils.logErrorAndCrashIfDebug(TAG, "The API key set in TicketmasterConfig is invalid." +
                                "Please provide a valid API key.")
                    } else if (networkFailure != null && networkFailure!!.httpCode == 404) {
                        ErrorUtils.logErrorAndCrashIfDebug(TAG, "No event found for Event ID $eventId" +
                                "Please provide a valid Event ID.")
                    } else {
                        ErrorUtils.logErrorAndCrashIfDebug(TAG, "Something seems to be wrong with Discovery API")
                    }
                    showErrorDialog()
                }

                override fun onSuccess(result: DiscoveryEventDetailsData) {
                    // Third-party events load in the page by their id and all others by their
                    // legacy id; this choice sets the ID that loadEventAndNotifyClient passes to
                    // the web view.
                    if (result.isThirdPartyEvent()) {
                        eventID = result.id()
                    } else {
                        eventID = result.legacyId()
                    }
                    event = result
                    title = result.name()
                    toolbarSubTitle = getSubTitle(result)
                    toolbar.findViewById<TextView>(R.id.title).setText(title)
                    toolbar.findViewById<TextView>(R.id.subtitle).setText(toolbarSubTitle)
                    setupWebview()
                    loadEventAndNotifyClient()
                }
            }
            )
        }
    }

    /**
     * A formatted date D and venue V give "D - V"; an empty date drops the separator and gives
     * just "V"; only the first venue in the list is used.
     */
    private fun getSubTitle(event: DiscoveryEventDetailsData): String {
        var formattedDate = event.getFormattedDate()
        formattedDate = if (formattedDate.length > 0) "$formattedDate - " else formattedDate
        val venueName = event.venueDataList()?.firstOrNull()?.name()
        return "$formattedDate$venueName"
    }

    private fun hideActionBar() {
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
    }

    /**
     * The page reaches JSInterface under the name "android", so a script calls, for example,
     * android.startAnimating().
     */
    private fun setupWebview() {
        webView = findViewById(R.id.webview_purchase)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.addJavascriptInterface(JSInterface(), "android")
    }

    /**
     * The navigation view acts as the back button, so it follows the same web-history-then-finish
     * logic as the system back key.
     */
    private fun setupToolbar() {
        toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.findViewById<TextView>(R.id.navigationView).setOnClickListener {
            onBackPressed()
        }

        toolbar.findViewById<HorizontalScrollView>(R.id.horizontalScrollView).isHorizontalScrollBarEnabled = false

        val brandColor = TicketmasterPurchase.getInstance().getConfig().getBrandColor()
        toolbar.setBackgroundColor(brandColor)
    }

    /**
     * Called after the details load, after a cancelled login and after returning from checkout
     * without a completed purchase, so the start callback fires again each time the page reloads;
     * the country code comes from the first venue and is null if there is none.
     */
    private fun loadEventAndNotifyClient() {
        fireOnTicketSelectionStartCallback(event)
        webView.loadEvent(eventID!!, cameFrom)
        webView.countryCode = event.venueDataList()?.firstOrNull()?.countryCode()
    }

    fun onCheckoutUrlReceived(url: String) {
        fireOnCheckoutStartCallback(event)
        checkoutUrl = url

        // The token arrives later through the OAuth broadcast
        val oAuthListener = TicketmasterPurchase.getInstance().getOAuthListener()?.get()

        // With a listener, checkout waits for the token broadcast handled by broadcastReceiver;
        // without one, checkout opens at once with no token.
        if (oAuthListener != null) {
            oAuthListener.getOAuthToken()
        } else {
            openCheckoutActivity(url)
        }
    }

    private fun onOAuthAvailable(oAuthToken: String) {
        openCheckoutActivity(checkoutUrl, oAuthToken)
    }

    /**
     * The login was cancelled, so the checkout is reported as dismissed with reason CANCELED and
     * ticket selection starts over.
     */
    private fun onOAuthUnavailable() {
        fireOnCheckoutDismissCallback(event, UserNavigationListener.CheckoutDismissalReason.CANCELED)
        loadEventAndNotifyClient()
    }

    /**
     * The token extra is null when no OAuth listener is set; the result comes back to
     * onActivityResult under request code 100.
     */
    private fun openCheckoutActivity(url: String, oauthToken: String? = null) {
        val intent = Intent(this, CheckoutActivity::class.java)
        intent.putExtra("TITLE", title)
        intent.putExtra("SUBTITLE", toolbarSubTitle)
        intent.putExtra("CHECKOUT_URL", url)
        intent.putExtra("OAUTH_TOKEN", oauthToken)
        intent.putExtra("DISCOVERY_EVENT", event as Parcelable)
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE_CHECKOUT)
    }

    override fun onBackPressed() {
        // With history indexes 0 to 3 and the page at index 3, goBackOrForward(-3) lands on index
        // 0, skipping the pages in between.
        if (webView.canGoBack()) {
            // Jump straight back to the first page in the history
            webView.goBackOrForward(-webView.copyBackForwardList().currentIndex)
        } else {
            // If back is pressed before the details arrive, event is still unset, so the dismiss
            // callback is skipped and the activity only finishes.
            if (::event.isInitialized) {
                fireOnTicketSelectionDismissCallback(event)
            }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code decides the outcome: 200 means the purchase finished, so ticket
        // selection closes; any other code, including backing out of checkout, reloads the event.
        if (resultCode == ACTIVITY_RESULT_CODE_PURCHASE_COMPLETION) {
            finish()
        } else {
            loadEventAndNotifyClient()
        }
    }

    /**
     * Loading is shown only by hiding the web view; stopAnimating makes it visible again.
     */
    private fun showLoading() {
        webView.visibility = View.INVISIBLE
    }

    private fun hideLoading() {
        webView.visibility = View.VISIBLE
    }

    /** The page or the event could not be loaded: say so, and close ticket selection. */
    private fun showError() {
        // Guards against building a dialog on an activity that is already closing, for example
        // after an earlier error dialog's OK was pressed.
        if (isFinishing) return
        AlertDialog.Builder(this, R.style.tm__DialogStyle)
            .setCancelable(false)
            .setTitle(R.string.tm__sorry)
            .setPositiveButton(R.string.tm__ok) { _, _ -> finish() }
            .show()
    }

    /**
     * The network callback and the JavaScript bridge may not run on the main thread, so the dialog
     * is posted to the UI thread.
     */
    internal fun showErrorDialog() {
        runOnUiThread { showError() }
    }


    // Nested classes
    inner class JSInterface {

        @JavascriptInterface
        fun startAnimating() {
            runOnUiThread { showLoading() }
        }


        @JavascriptInterface
        fun stopAnimating() {
            runOnUiThread { hideLoading() }
        }

        @JavascriptInterface
        fun presentError(error: String) {
            runOnUiThread { showError() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so broadcasts stop reaching this activity once
        // it is destroyed.
        LocalBroadcastManager.getInstance(applicationContext)
                .unregisterReceiver(broadcastReceiver)
    }
}
