/*
 * Hosts a checkout web page in a WebView inside a fragment, with a toolbar whose title, subtitle,
 * timer and buttons follow LiveData from CheckoutViewModel. onCreate reads four Parcelable
 * arguments keyed by their class names and injects the discovery API. onViewCreated configures the
 * WebView, subscribes the observers and passes the listeners to viewModel.onLoad; from then on the
 * url LiveData drives what the WebView loads. Back presses and the toolbar button both open a
 * release-tickets confirmation whose confirm button steps back in WebView history or cancels the
 * checkout. When the timer-expired event fires, the fragment is replaced by one created through
 * TMPurchaseFragmentFactory, which receives three of the same arguments.
 */
package com.dranotix.purchase.internal.ui.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import analytics.GoogleAnalyticsConfiguration
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.ScreenName
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import databinding.FragmentTmCheckoutBinding
import app.discovery3.consoleMessageLevel
import app.discovery3.createConfirmDialog
import app.discovery3.createDialog
import app.discovery3.setVisible
import factory.TMPurchaseFragmentFactory
import app.analytics.CheckoutAnalyticsListener
import checkout.CheckoutUiListener
import listeners.CheckoutWebViewListener
import logging.Logger2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import resources.R
import app.analytics.AnalyticsAppIDs

/**
 * The three listener setters must run before onViewCreated, because that is where their current
 * values are handed to viewModel.onLoad.
 */
class CheckoutFragment : BaseFragment() {

    private var _binding: FragmentTmCheckoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * All five are set in onCreate; a missing or wrongly typed argument throws
     * TmInvalidConfigurationException before any view exists.
     */
    private lateinit var checkoutParams: CheckoutParams
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmAuthenticationParams: TMAuthenticationParams
    private lateinit var discoveryApi: TMDiscoveryAPI

    private var checkoutListener: CheckoutUiListener? = null
    private var navigator: CheckoutAnalyticsListener? = null
    private var eventListener: CheckoutWebViewListener? = null

    private var expiredTimerDialog: AlertDialog? = null
    private var releaseCautionDialog: AlertDialog? = null
    /**
     * Records that the expired-timer dialog was visible when the fragment paused, so onResume can
     * show it again.
     */
    private var expiredTimerDialogPending = false

    private val viewModel: CheckoutViewModel by viewModel()

    /**
     * Last URL emitted by viewModel.url; onResume reloads it and the error callbacks report it,
     * and an empty value means nothing has been loaded yet.
     */
    var currentUrl = ""

    private lateinit var appInstallerID: String
    private lateinit var appID: String

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered from onAttach with this fragment as lifecycle owner, so the callback is
        // active only while the fragment is started and is removed when it is destroyed.
        setUpBackButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies(requireContext())

        // getParcelable(String, Class) is only available from API 33
        checkoutParams = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(CheckoutParams::class.java.name, CheckoutParams::class.java)
            } else {
                // On older APIs the untyped lookup is narrowed with as?, so a value of another
                // type becomes null and reaches the same exception as a missing key.
                requireArguments().getParcelable<Parcelable>(CheckoutParams::class.java.name) as? CheckoutParams
            }
            ) ?: throw TmInvalidConfigurationException()
        tmPurchaseWebsiteConfiguration = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMPurchaseWebsiteConfiguration::class.java.name,
                    TMPurchaseWebsiteConfiguration::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(TMPurchaseWebsiteConfiguration::class.java.name)
                    as? TMPurchaseWebsiteConfiguration
            }
            ) ?: throw TmInvalidConfigurationException()
        tmPurchase = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(TMPurchase::class.java.name, TMPurchase::class.java)
            } else {
                requireArguments().getParcelable<Parcelable>(TMPurchase::class.java.name) as? TMPurchase
            }
            ) ?: throw TmInvalidConfigurationException()
        tmAuthenticationParams = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    TMAuthenticationParams::class.java.name,
                    TMAuthenticationParams::class.java
                )
            } else {
                requireArguments().getParcelable<Parcelable>(TMAuthenticationParams::class.java.name)
                    as? TMAuthenticationParams
            }
            ) ?: throw TmInvalidConfigurationException()

        // inject returns a lazy holder and .value resolves it at once, so the API is built here
        // with the purchase API key and host type as Koin parameters.
        discoveryApi = inject<TMDiscoveryAPI> {
            parametersOf(tmPurchase.apiKey, tmPurchaseWebsiteConfiguration.hostType)
        }.value

        // The fragment is attached during onCreate, so the package name is normally used;
        // brandName and then an empty string are only fallbacks.
        appInstallerID = context?.packageName ?: tmPurchaseWebsiteConfiguration.brandName ?: ""
        // Reported to analytics as the SDK app id, alongside appInstallerID.
        appID = "com.example.retail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        _binding = FragmentTmCheckoutBinding.inflate(inflater, container, false)

        setupToolbar(binding.toolbar.toolbar, tmPurchase.color)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar.toolbar)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Teardown clears the chrome client, removes the JavaScript interface under the same name
        // used in setUpWebView, detaches the WebView from its parent before destroying it, and
        // only then drops the binding.
        _binding?.webView?.webChromeClient = null
        _binding?.webView?.removeJavascriptInterface(viewModel.platform)
        _binding?.root?.removeView(_binding?.webView)
        _binding?.webView?.removeAllViews()
        _binding?.webView?.destroy()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The pending flag is set only when the dialog was actually showing; both dialogs are then
        // dismissed and forgotten, since they cannot stay up while paused.
        if (expiredTimerDialog?.isShowing == true) {
            expiredTimerDialogPending = true
        }
        expiredTimerDialog?.dismiss()
        expiredTimerDialog = null
        releaseCautionDialog?.dismiss()
        releaseCautionDialog = null
    }

    override fun onResume() {
        super.onResume()

        // Each resume reloads the stored checkout URL; before the first URL arrives the string is
        // empty and nothing is loaded.
        if (currentUrl.isNotEmpty()) {
            binding.webView.loadUrl(currentUrl)
        }

        if (expiredTimerDialogPending) {
            // Cleared before showing so a later resume does not show the dialog a second time.
            expiredTimerDialogPending = false
            showExpiredTimerDialog()
        }
    }

    override fun onStop() {
        super.onStop()

        // Repeats the dismissal for any dialog created between onPause and onStop, without setting
        // the pending flag.
        expiredTimerDialog?.dismiss()
        expiredTimerDialog = null
        releaseCautionDialog?.dismiss()
        releaseCautionDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The WebView and its JavaScript interface are set up before the observers subscribe, so
        // the first URL from the view model loads into a configured view.
        setUpWebView()
        setUpObservers()
        setUpCartTimer()

        // The default navigation icon is replaced by navigationView, which leads to the same
        // release-tickets confirmation as the back button.
        binding.toolbar.toolbar.navigationIcon = null
        binding.toolbar.navigationView.setVisible(true)
        binding.toolbar.navigationView.setOnClickListener {
            showTicketReleaseCautionDialog()
        }

        val authParams = AnalyticsAppIDs(appInstallerID, appID)
        // The listeners are passed as they are at this moment; null listeners are passed as null.
        viewModel.onLoad(
            tmPurchaseWebsiteConfiguration,
            checkoutParams,
            checkoutListener,
            navigator,
            eventListener,
            authParams
        )

        navigator?.onCheckoutStart(checkoutParams.discoveryEvent)

        // The app package name fills both client name and client id, and the venue is the first
        // entry or null when the list is null or empty; both callbacks only log.
        getTracker().trackData(
            GoogleAnalyticsConfiguration(
                clientAppName = appInstallerID,
                clientAppID = appInstallerID,
                sdkAppID = appID,
                screenName = ScreenName.CHECKOUT_PAGE,
                event = Event.CHECKOUT,
                eventId = checkoutParams.discoveryEvent.discoveryId,
                venueName = checkoutParams.discoveryEvent.venues?.getOrNull(0)?.name,
                productAction = "Login Status: true",
            ),
            {
                Logger2.i("Checkout Fragment - Google Analytics Succeeded")
            },
            {
                Logger2.i("Checkout Fragment - Google Analytics Failed")
            }
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        binding.webView.settings.run {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // The custom agent is built from WebView's default string, or from an empty string if
            // that is null.
            userAgentString = viewModel.buildUserAgent(userAgentString ?: "")
        }

        // Exposes the view model's interface object to page scripts under the name
        // viewModel.platform, which onDestroyView uses to remove it.
        binding.webView.addJavascriptInterface(
            viewModel.checkoutJavaScriptInterface,
            viewModel.platform
        )

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs when any page load finishes.
                viewModel.onUnload()
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)

                Logger2.e("main page error -> ${request?.isForMainFrame}, error -> ${error?.errorCode}, url -> ${request?.url}")
                // Reports the fragment's last loaded URL rather than the failing request URL;
                // frame flag, code and description may each be null.
                viewModel.onWebViewError(
                    currentUrl,
                    request?.isForMainFrame,
                    error?.errorCode,
                    error?.description
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // HTTP errors are only logged and are not forwarded to the view model.
                Logger2.e("main page error -> ${request?.isForMainFrame}, error -> ${errorResponse?.statusCode} ${errorResponse?.mimeType}, url -> ${request?.url}")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The default WebViewClient handling cancels the load, so the page with the
                // certificate error is not shown.
                super.onReceivedSslError(view, handler, error)
                Logger2.e("error -> ${error?.primaryError}")
            }

            // Checkout URLs are handed to the view model; any other navigation cancels the checkout
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Logger2.i("CheckoutFragment shouldOverrideUrlLoading url: ${request?.url}")

                // Returning true in every case means WebView never performs the navigation itself.
                var result = true

                // Case-insensitive substring match anywhere in the URL, so a URL containing
                // "/Checkout/" matches; a null request becomes the string "null", which does not
                // match and cancels the checkout.
                if (request?.url.toString().contains("checkout", true))
                    viewModel.updateUrl(request?.url.toString())
                else {
                    viewModel.onCheckoutCanceled()
                }
                return result
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // The view model's return value decides whether WebView treats the console message
                // as handled.
                return viewModel.onPageError(
                    currentUrl,
                    consoleMessageLevel(consoleMessage),
                    consoleMessage?.message()
                )
            }
        }
    }

    private fun setUpObservers() {
        viewModel.subtitle.observe(viewLifecycleOwner) {
            binding.toolbar.title.text = it
        }

        // Two observers write the same subtitle view: this one from a string resource id, the next
        // from a summary, and whichever emits last wins.
        viewModel.getSubtitleTextId().observe(viewLifecycleOwner) { percent ->
            binding.toolbar.subtitle.text = getString(percent)
        }

        viewModel.getDetails().observe(viewLifecycleOwner) { summary ->
            binding.toolbar.subtitle.text = summary.asString(requireContext())
        }

        viewModel.url.observe(viewLifecycleOwner) { url ->
            Logger2.i("Loading checkout url -> $url")

            // Stored before loading so error callbacks and onResume refer to this URL.
            currentUrl = url
            binding.webView.loadUrl(url)
        }

        viewModel.progressVisible.observe(viewLifecycleOwner) { visible ->
            binding.progressBar.setVisible(visible)
        }

        // Hides the WebView while checkout is disabled.
        viewModel.checkoutEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.webView.setVisible(enabled)
        }

        viewModel.getTimeText().observe(viewLifecycleOwner) {
            binding.toolbar.timer.text = it
        }

        viewModel.getTimerFinished().observe(viewLifecycleOwner) {
            // The dialog opens only when consume() yields a value, so the same event does not open
            // it again after the view is recreated.
            if (it?.consume() != null) {
                showExpiredTimerDialog()
            }
        }

        viewModel.transactionComplete.observe(viewLifecycleOwner) { completed ->
            binding.webView.visibility = View.VISIBLE
            binding.toolbar.navigationView.setText(R.string.close)
            binding.toolbar.navigationView.setOnClickListener {
                requireActivity().finish()
            }
        }

        viewModel.timerExpiredEvent.observe(viewLifecycleOwner) {
            if (it.consume() != null) {
                // The activity must have installed TMPurchaseFragmentFactory; any other factory
                // throws TMFragmentFactoryNotFound.
                val fragment =
                    requireActivity().supportFragmentManager.fragmentFactory as? TMPurchaseFragmentFactory
                        ?: throw TMFragmentFactoryNotFound("Please use TMPurchaseFragmentFactory")

                fragment.createFragment(requireActivity().classLoader)
                    .apply {
                        // Only configuration, purchase and authentication parameters are passed;
                        // the checkout parameters stay with this fragment.
                        arguments = bundleOf(
                            TMPurchaseWebsiteConfiguration::class.java.name to tmPurchaseWebsiteConfiguration,
                            TMPurchase::class.java.name to tmPurchase,
                            TMAuthenticationParams::class.java.name to tmAuthenticationParams
                        )
                    }.let {
                        Logger2.i("opening ticket list fragment")

                        // Replaces whatever fragment occupies the activity's content container,
                        // which removes this checkout screen.
                        requireActivity().supportFragmentManager
                            .beginTransaction()
                            .replace(android.R.id.content, it)
                            .commit()
                    }
            }
        }
    }

    private fun setUpBackButton() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showTicketReleaseCautionDialog()
                }
            }
        )
    }

    private fun goBack() {
        // Reached from the confirm button of the release dialog: it steps back through WebView
        // history while any exists and cancels the checkout only from the first page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            viewModel.onCheckoutCanceled()
        }
    }

    private fun showExpiredTimerDialog() {
        // Overwrites any earlier reference; confirming tells the view model the cart timer has
        // expired.
        expiredTimerDialog = createDialog(
            titleRes = R.string.timer_expired_title,
            messageRes = R.string.timer_expired_message,
            positiveButtonRes = R.string.timer_expired_button,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                viewModel.onCartTimerExpired()
            }
        )
        expiredTimerDialog?.show()
    }

    private fun showTicketReleaseCautionDialog() {
        // Cancel only closes the dialog, leaving the checkout running.
        releaseCautionDialog = createConfirmDialog(
            messageRes = R.string.release_tickets_message,
            positiveButtonRes = R.string.release_tickets_confirm,
            negativeButtonRes = android.R.string.cancel,
            positiveButtonListener = { dialog, _ ->
                dialog.dismiss()
                goBack()
            },
            negativeButtonListener = { dialog, _ ->
                dialog.dismiss()
            }
        )
        releaseCautionDialog?.show()
    }

    private fun setUpCartTimer() {
        // A consumed event carries whether the toolbar timer should be visible; an already
        // consumed or null event changes nothing.
        viewModel.cartTimerEvent.observe(viewLifecycleOwner) { eventResult ->
            eventResult?.consume()?.let { isVisible ->
                binding.toolbar.timer.setVisible(isVisible)
            }
        }
    }

    /**
     * These setters only store references; calling them after onViewCreated does not reach the
     * view model.
     */
    fun setCheckoutListener(listener: CheckoutUiListener?) {
        this.checkoutListener = listener
    }

    fun setNavigator(navigator: CheckoutAnalyticsListener?) {
        this.navigator = navigator
    }

    fun setEventListener(eventListener: CheckoutWebViewListener?) {
        this.eventListener = eventListener
    }
}
