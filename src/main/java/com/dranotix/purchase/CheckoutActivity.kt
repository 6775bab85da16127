/*
 * Hosts a checkout page in a WebView, under a toolbar that shows a cancel/done label, a cart
 * countdown, and a title and subtitle taken from the launching intent. onCreate binds the views
 * before it builds CheckoutController, which then drives the screen through the Listener
 * callbacks: timer text, web view visibility, page loading, completion, and the error and expiry
 * dialogs. Completion is recorded only by switching the navigation label to the done string.
 * onBackPressed reads that label to choose between finishing as completed and asking the user to
 * confirm releasing the tickets.
 */
package com.dranotix.purchase

import android.os.Bundle
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView
import android.widget.HorizontalScrollView
import android.widget.TextView

import com.dranotix.purchase.internal.utils.fireOnCheckoutDismissCallback
import com.dranotix.voltron.datamodel.event.DiscoveryEventDetailsData

class CheckoutActivity : AppCompatActivity(), CheckoutController.Listener {
    private lateinit var checkoutWebView: WebView
    private lateinit var navigationView: TextView
    private lateinit var timerTextview: TextView
    /**
     * Read from EXTRA_DISCOVERY_EVENT and passed to the dismiss callback on both the completed
     * exit and the canceled exit.
     */
    private lateinit var event: DiscoveryEventDetailsData
    private lateinit var checkoutController: CheckoutController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tm_activity_checkout)
        checkoutWebView = findViewById(R.id.checkout_webview) as WebView
        // setupViews runs before the controller is built, so navigationView and timerTextview are
        // assigned before any Listener callback can read them.
        setupViews()
        event = intent.getParcelableExtra(EXTRA_DISCOVERY_EVENT)
        val oAuthToken = intent.extras.getString(EXTRA_OAUTH_TOKEN)
        checkoutController = CheckoutController(checkoutWebView, oAuthToken, this, event)
    }

    private fun setupViews() {
        hideActionBar()
        setupToolBar()
    }

    private fun setupToolBar() {
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        val horizontalScrollView = toolbar.findViewById(R.id.horizontalScrollView) as HorizontalScrollView
        horizontalScrollView.isHorizontalScrollBarEnabled = false
        toolbar.setBackgroundColor(TicketmasterPurchase.getInstance().config.brandColor)
        navigationView = toolbar.findViewById(R.id.navigationView) as TextView
        // Clears any compound drawables so the navigation label shows only text.
        navigationView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        navigationView.setText(R.string.tm__cancel)
        // Tapping the label takes the same path as the system back button, including the release
        // confirmation.
        navigationView.setOnClickListener { onBackPressed() }
        timerTextview = findViewById(R.id.timer) as TextView
        val titleTextView: TextView = toolbar.findViewById(R.id.title) as TextView
        titleTextView.text = intent.extras.getString(EXTRA_TITLE)
        val subtitleTextView: TextView = toolbar.findViewById(R.id.subtitle) as TextView
        subtitleTextView.text = intent.extras.getString(EXTRA_SUBTITLE)
    }

    private fun hideActionBar() {
        val actionBar = supportActionBar
        actionBar?.hide()
    }

    override fun updateTimerText(time: String) {
        // Posted to the view so the update runs on the UI thread even when the controller's timer
        // calls from another thread. The first update also reveals the timer, which stays hidden
        // until then.
        timerTextview.post {
            timerTextview.visibility = View.VISIBLE
            timerTextview.text = time
        }
    }

    override fun openInChromeWebView(url: Uri) {
        // Opens the URL in a Custom Tab outside this activity's WebView.
        CustomTabsIntent.Builder().build().launchUrl(this, url)
    }

    override fun showWebView() {
        runOnUiThread { checkoutWebView.visibility = View.VISIBLE }
    }

    override fun hideWebView() {
        runOnUiThread { checkoutWebView.visibility = View.INVISIBLE }
    }

    override fun loadCheckout() {
        // Unlike the other callbacks, this one is not wrapped in runOnUiThread, so it must be
        // called on the main thread, as WebView requires.
        checkoutWebView.loadUrl(intent.getStringExtra(EXTRA_CHECKOUT_URL))
    }

    override fun updateUIToShowPurchaseCompletion() {
        // Hides the timer and swaps the label to done. The label is the only completion flag that
        // onBackPressed checks.
        runOnUiThread {
            timerTextview.visibility = View.GONE
            navigationView.setText(R.string.tm__done)
        }
    }

    override fun onBackPressed() {
        // The navigation label switches to "done" once the purchase has completed
        if (navigationView.text == getString(R.string.tm__done)) {
            // Sets result code 200 and reports COMPLETED before closing.
            setResult(200)
            fireOnCheckoutDismissCallback(event, UserNavigationListener.CheckoutDismissalReason.COMPLETED)
            finish()
        } else {
            // Before completion, leaving asks for confirmation because it releases the held
            // tickets.
            showTicketReleaseCautionDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the cart timer owned by the controller when the activity is destroyed.
        checkoutController.clearCartTimer()
    }

    private fun showTicketReleaseCautionDialog() {
        // Skips the dialog while the activity is finishing, because a window cannot be shown for a
        // closing activity.
        if (!isFinishing) {
            val ticketReleaseCautionDialog = AlertDialog.Builder(this, R.style.tm__DialogStyle).create()
            val cautionMessage = getString(R.string.tm__ticket_release_message)
            // The dialog is not cancelable, so the user must choose between releasing the tickets
            // and staying.
            ticketReleaseCautionDialog.setCancelable(false)
            ticketReleaseCautionDialog.setMessage(cautionMessage)
            ticketReleaseCautionDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.tm__release_tickets),
                    { dialog, which ->
                        finish()
                        // CANCELED is reported after finish() is requested. finish() does not end
                        // the lambda, so the callback still fires.
                        fireOnCheckoutDismissCallback(event, UserNavigationListener.CheckoutDismissalReason.CANCELED)
                    })
            ticketReleaseCautionDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                    getString(R.string.tm__cancel),
                    { dialog, which -> dialog.dismiss() })
            ticketReleaseCautionDialog.show()
        }
    }

    override fun showErrorDialog() {
        // Marshalled to the UI thread because the controller may report errors from a background
        // thread.
        runOnUiThread {
            if (!isFinishing) {
                val errorDialog = AlertDialog.Builder(this, R.style.tm__DialogStyle).create()
                errorDialog.setCancelable(false)
                errorDialog.setTitle(getString(R.string.tm__sorry))
                errorDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                        getString(R.string.tm__ok),
                        { dialog, which -> finish() })
                errorDialog.show()
            }
        }
    }

    override fun showExpiredTimerDialog() {
        // Not wrapped in runOnUiThread, so the caller must already be on the main thread. OK
        // finishes the activity with no dismiss callback.
        if (!isFinishing) {
            val ticketReleaseCautionDialog = AlertDialog.Builder(this, R.style.tm__DialogStyle).create()
            val expiredTimerMessage = getString(R.string.tm__timer_dialog_message)
            val title = getString(R.string.tm__sorry)
            ticketReleaseCautionDialog.setCancelable(false)
            ticketReleaseCautionDialog.setTitle(title)
            ticketReleaseCautionDialog.setMessage(expiredTimerMessage)
            ticketReleaseCautionDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                    getString(R.string.tm__ok),
                    { dialog, which -> finish() })
            ticketReleaseCautionDialog.show()
        }
    }

    companion object {
        const val MS_SEC = 1000L
        const val MS_MIN = 60000L
        const val EXTRA_CHECKOUT_URL = "CHECKOUT_URL"
        const val EXTRA_OAUTH_TOKEN = "OAUTH_TOKEN"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_SUBTITLE = "SUBTITLE"
        const val EXTRA_DISCOVERY_EVENT = "DISCOVERY_EVENT"
        const val WEBVIEW_HOST = ".dranotix.com"
    }
}
