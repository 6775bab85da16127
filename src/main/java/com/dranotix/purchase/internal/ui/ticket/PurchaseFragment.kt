/*
 * Hosts the ticket-selection web page in a WebView and connects it to PurchaseViewModel and the
 * authentication SDK. onCreate reads the parcelled purchase, website and authentication settings
 * from the arguments and resolves dependencies. onViewCreated wires the WebView clients and the
 * LiveData observers, then builds TMAuthentication in a coroutine and hands everything to
 * viewModel.initialize. Control then flows through LiveData: the view model asks for URLs to load,
 * JavaScript calls, login or MFA activities, a switch to CheckoutFragment, toolbar changes and
 * error dialogs. Activity results and menu clicks are passed back into the view model.
 */
package com.dranotix.purchase.internal.ui.ticket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dranotix.analytics.google.Event
import com.dranotix.analytics.google.ScreenName
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.mobile.discovery.unified.UnifiedWebViewUtil
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.exception.TMEventNotFoundException
import com.dranotix.purchase.exception.TMFragmentFactoryNotFound
import com.dranotix.purchase.exception.TmInvalidConfigurationException
import com.dranotix.purchase.internal.ui.BaseFragment
import com.dranotix.purchase.internal.ui.checkout.CheckoutFragment
import com.dranotix.purchase.internal.ui.checkout.entity.CheckoutParams
import kotlinx.coroutines.launch
import logging.Logger
import app.analytics.CheckoutAnalyticsListener
import checkout.CheckoutUiListener
import listeners.CheckoutWebViewListener
import listeners.TicketSelectionConfig
import listeners.TicketWebsiteOptions
import app.analytics.AnalyticsAppIDs
import databinding.AdAnalytics
import analytics.GoogleAnalyticsConfiguration
import app.discovery3.consoleMessageLevel
import app.discovery3.createDialog
import app.discovery3.openCustomTab
import app.discovery3.setVisible
import factory.TMPurchaseFragmentFactory
import resources.R
import result.ConsumableEvent
import mfa.MfaRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class PurchaseFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. requireBinding() fails with a
     * NullPointerException outside that window.
     */
    private var binding: AdAnalytics? = null
    /**
     * The three settings objects below are filled in onCreate from arguments keyed by their class
     * names. When checkout opens they are passed on to CheckoutFragment under the same keys.
     */
    private lateinit var tmPurchase: TMPurchase
    private lateinit var tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration
    private lateinit var tmAuthenticationParams: TMAuthenticationParams

    /**
     * Assigned only inside the coroutine in onViewCreated. The login and MFA observers use it, so
     * they must not fire before viewModel.initialize has run.
     */
    private lateinit var tmAuthentication: TMAuthentication
    /**
     * Stays uninitialized when onCreate returns early for a blank event id. onViewCreated tests
     * for exactly that case.
     */
    private lateinit var tmAuthenticationBuilder: TMAuthentication.Builder
    private lateinit var tmDiscoveryAPI: TMDiscoveryAPI

    /**
     * Host-supplied callbacks and options with public setters. They are read once, when
     * viewModel.initialize runs, so they must be set before the view is created.
     */
    var checkoutUiListener: CheckoutUiListener? = null
    var ticketWebsiteOptions: TicketWebsiteOptions? = null
    var checkoutAnalyticsListener: CheckoutAnalyticsListener? = null
    var checkoutWebViewListener: CheckoutWebViewListener? = null

    var ticketSelectionConfig: TicketSelectionConfig? = null

    /**
     * Kept so that onPause and onStop can dismiss an error dialog that is still showing.
     */
    private var dialog: AlertDialog? = null

    private val viewModel: PurchaseViewModel by viewModel()
    private var eventUrl: String = ""
    /**
     * Last URL the view model asked the page to load. onResume reloads it; an empty value means
     * nothing has been requested yet.
     */
    private var currentUrl: String = ""

    /**
     * Both launchers are registered at construction, because the activity-result API requires
     * registration before the fragment reaches STARTED.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleLoginResult(result)
    }

    private val mfaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handleMfaResult(result)
    }

    /**
     * Both are set at the end of onCreate and then used for analytics, so they are never set when
     * onCreate exits early.
     */
    private lateinit var appID: String
    private lateinit var appInstallerID: String

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        // JavaScript and DOM storage are needed by the ticket page. The view model extends the
        // default user agent, and an empty string is used if WebView returns none.
        requireBinding().webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowFileAccess = false
            userAgentString =
                viewModel.buildUserAgent(userAgentString ?: "")
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The bridge is registered under the name from getPlatform(). onDestroyView removes it by
        // that same name, so both calls must keep using the same value.
        requireBinding().webView.addJavascriptInterface(
            viewModel.getJavaScriptInterface(),
            viewModel.getPlatform()
        )
        requireBinding().webView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Logger.w("main page error -> ${request?.isForMainFrame}, error -> ${error?.errorCode}, url -> ${request?.url}")
                // Reports the URL of the page currently shown, not the URL of the failed request.
                // The view model gets the main-frame flag so it can tell page failures from
                // subresource failures.
                viewModel.onWebViewLoadError(
                    binding?.webView?.url.orEmpty(),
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
                Logger.w("main page error -> ${request?.isForMainFrame}, error -> ${errorResponse?.statusCode} ${errorResponse?.mimeType}, url -> ${request?.url}")
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                Logger.w("error -> $error")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // True stops WebView from loading the URL itself. A null request becomes the
                // string "null" here, because toString is called on a nullable value.
                return viewModel.shouldHandleUrl(request?.url.toString())
            }
        }
        requireBinding().webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Logger.w("Webview error ${consoleMessage?.message()}")
                // The view model's return value is passed straight back. Per WebChromeClient, true
                // marks the console message as handled.
                return viewModel.onWebViewError(
                    requireBinding().webView.url.orEmpty(),
                    consoleMessageLevel(consoleMessage),
                    consoleMessage?.message(),
                )
            }
        }
    }

    /**
     * The optional errorMessage is given as the dialog title. Tapping the button first tells the
     * view model about the error, then closes the dialog and steps back.
     */
    private fun showTicketSelectionErrorDialog(errorMessage: String?) {
        dialog = createDialog(
            titleRes = R.string.error_dialog_title,
            messageRes = R.string.error_dialog_message,
            positiveButtonRes = R.string.error_dialog_button,
            title = errorMessage,
            positiveButtonListener = { dialog: DialogInterface, _: Int ->
                viewModel.handleCheckoutError()
                dialog.dismiss()
                goBack()
            },
        )
        dialog?.show()
    }

    /**
     * Walks back through the WebView's history first. Only when there is no history left does the
     * host get onBackPressed.
     */
    private fun goBack() {
        if (requireBinding().webView.canGoBack()) {
            requireBinding().webView.goBack()
        } else {
            checkoutUiListener?.onBackPressed()
        }
    }

    /**
     * On success, a missing ACCESS_TOKEN_DATA extra is replaced by a default AccessTokenData, so
     * the view model always receives a non-null token. A cancel is only logged.
     */
    private fun handleLoginResult(
        result: ActivityResult
    ) = when (result.resultCode) {
        Activity.RESULT_OK -> {
            val accessToken: AccessTokenData = result.data?.getParcelableExtra<AccessTokenData>(
                "ACCESS_TOKEN_DATA"
            ) ?: AccessTokenData()
            viewModel.onAccessTokenReceived(accessToken)
            Logger.i("Login success")
        }

        Activity.RESULT_CANCELED -> {
            // Login failed or canceled
            Logger.i("Login Failed/Canceled")
        }

        else -> Unit
    }

    private fun handleMfaResult(
        result: ActivityResult
    ) = when (result.resultCode) {
        Activity.RESULT_OK -> {
            // A success without a DEVICE_VERIFIED_TOKEN is only logged, and the view model is not
            // told about it.
            result.data?.getStringExtra("DEVICE_VERIFIED_TOKEN")?.let {
                viewModel.onMfaSuccess(it)
                Logger.i("MFA OK")
            } ?: run {
                Logger.w("deviceVerificationToken empty")
            }
        }

        Activity.RESULT_CANCELED -> {
            // The error may be null if the cancelling activity attached no MFA_ERROR extra. It is
            // forwarded either way.
            val error = result.data?.getSerializableExtra(
                "MFA_ERROR"
            )
            Logger.i("MFA canceled $error")
            viewModel.onMfaFailed(error)
        }

        else -> Unit
    }

    private fun registerBackCallback() {
        // Registered in onAttach, bound to the fragment's own lifecycle, so it is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onTicketSelectionDismissed()
                    // The callback turns itself off after the first press. Later system back
                    // presses skip it and reach earlier callbacks or the activity, while goBack
                    // still handles this one.
                    isEnabled = false
                    goBack()
                }
            },
        )
    }

    /**
     * Each observer turns a view-model signal into a call on the page, either a javascript: URL or
     * a UnifiedWebViewUtil helper. All of them are bound to viewLifecycleOwner, so they stop when
     * the view is destroyed.
     */
    private fun observeWebViewEvents() {
        viewModel.getInfoClicks().observe(viewLifecycleOwner) {
            requireBinding().webView.loadUrl("javascript:window.openEventInfoDialog()")
        }

        viewModel.getCalendarClicks().observe(viewLifecycleOwner) {
            requireBinding().webView.loadUrl("javascript:window.toggleCalendar()")
        }

        viewModel.getDismissClicks().observe(viewLifecycleOwner) {
            requireActivity().invalidateOptionsMenu()
        }

        // multi-factor auth

        viewModel.getMessageLiveData().observe(viewLifecycleOwner,
            {
                Logger.i("PurchaseFragment appviewMfaCompletedSuccess")
                UnifiedWebViewUtil.appviewMfaCompletedSuccess(requireBinding().webView, it)
            }
        )

        viewModel.getMfaErrorLiveData().observe(viewLifecycleOwner,
            { mfaError ->
                Logger.i("PurchaseFragment mfaFailedLiveData: $mfaError")
                // consume() is null-checked, so the failure is sent to the page at most once. A
                // re-delivered value after a configuration change is not sent again.
                mfaError.consume()?.let {
                    UnifiedWebViewUtil.appviewMfaCompletedFailure(requireBinding().webView, it)
                }
            }
        )

        viewModel.getSignedInLiveData()
            .observe(
                viewLifecycleOwner,
                { loginStatus ->
                    Logger.i("PurchaseFragment updateLoginLiveData: $loginStatus")
                    val webView = requireBinding().webView
                    UnifiedWebViewUtil.appviewLoginStatusUpdated(webView, loginStatus)
                }
            )
    }

    private fun observeNavigationEvents() {
        // navigation
        viewModel.getCheckoutLiveData()
            .observe(
                viewLifecycleOwner,
                { event: ConsumableEvent<CheckoutParams>? ->
                    event?.consume()?.let {
                        // The activity must have installed TMPurchaseFragmentFactory. Any other
                        // factory makes this throw TMFragmentFactoryNotFound instead of building
                        // the checkout screen.
                        val fragmentFactory =
                            requireActivity().supportFragmentManager.fragmentFactory
                                    as? TMPurchaseFragmentFactory
                                ?: throw TMFragmentFactoryNotFound(
                                    "Please use TMPurchaseFragmentFactory"
                                )

                        val fragment = fragmentFactory.instantiate(
                            requireActivity().classLoader, CheckoutFragment::class.java.name
                        ).apply {
                            // The CheckoutParams from the event are bundled with the three
                            // settings objects this fragment received, each keyed by its class
                            // name.
                            arguments =
                                bundleOf(
                                    CheckoutParams::class.java.name to it,
                                    TMPurchaseWebsiteConfiguration::class.java.name to
                                            tmPurchaseWebsiteConfiguration,
                                    TMPurchase::class.java.name to tmPurchase,
                                    TMAuthenticationParams::class.java.name to tmAuthenticationParams,
                                )
                        }

                        Logger.i("opening checkout fragment")
                        // Replaces the whole activity content, so this fragment and its WebView
                        // are swapped out rather than kept in a back stack.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(android.R.id.content, fragment)
                            .commit()
                    }
                }
            )

        viewModel.getStreamUrlLiveData()
            .observe(viewLifecycleOwner, { event: ConsumableEvent<String> ->
                event.consume()?.let {
                    // Stream URLs open in a custom tab outside the WebView.
                    openCustomTab(it)
                }
            })

        viewModel.getResetLiveData()
            .observe(viewLifecycleOwner, { event: ConsumableEvent<Unit> ->
                event.consume()?.let {
                    Logger.i("Opening login intent")
                    // A reset event starts the SDK login activity. The result comes back through
                    // loginLauncher and handleLoginResult.
                    val intent = tmAuthentication.createLoginIntent(requireActivity())
                    loginLauncher.launch(intent)
                }
            })

        viewModel.getMenuLiveData()
            .observe(viewLifecycleOwner, { event: ConsumableEvent<MfaRequest> ->
                event.consume()?.let {
                    Logger.i("Opening MFA intent")
                    // The MfaRequest supplies the member id, sign-in state and params. The result
                    // comes back through mfaLauncher and handleMfaResult.
                    val intent = tmAuthentication.createMfaIntent(
                        requireActivity(),
                        it.memberId,
                        it.isSignedIn,
                        it.params
                    )
                    mfaLauncher.launch(intent)
                }
            })
    }

    private fun observeUiEvents() {
        // ui
        viewModel.getErrorLiveData()
            .observe(viewLifecycleOwner, {
                showTicketSelectionErrorDialog(it.message)
            })


        // Every URL emitted here is remembered in currentUrl before loading, which is what
        // onResume reloads.
        viewModel.clearSelectionState()
            .observe(viewLifecycleOwner, {
                currentUrl = it
                Logger.d("loading event url -> $it")
                requireBinding().webView.loadUrl(it)
            })

        viewModel.getIsAnimating()
            .observe(viewLifecycleOwner, {
                requireBinding().progressBar.setVisible(it)
            })

        viewModel.getLoadingLiveData()
            .observe(viewLifecycleOwner, {
                requireBinding().webView.setVisible(it)
            })

        viewModel.getEventTitle()
            .observe(viewLifecycleOwner, {
                requireBinding().toolbarIncluded.toolbarTitle.text = it.trim()
            })

        viewModel.getSubtitleTextId()
            .observe(viewLifecycleOwner, {
                // This and the getDetails observer both write the toolbar subtitle, so whichever
                // emits last wins.
                requireBinding().toolbarIncluded.toolbarSubtitle.text = getString(it)
            })

        viewModel.getDetails()
            .observe(viewLifecycleOwner, {
                requireBinding().toolbarIncluded.toolbarSubtitle.text = it.asString(requireContext())
            })

        viewModel.getFavorite()
            .observe(viewLifecycleOwner, {
                // Only true selects secondary_icon; false or null gives primary_icon. The icon is
                // applied only if the menu has already been inflated with menu_share.
                val iconDrawable =
                    if (it == true) ResourcesCompat.getDrawable(resources, R.drawable.secondary_icon, null) else ResourcesCompat.getDrawable(resources, R.drawable.primary_icon, null)
                if (requireBinding().toolbarIncluded.toolbar.menu.findItem(R.id.menu_share) != null) {
                    requireBinding().toolbarIncluded.toolbar.menu.findItem(R.id.menu_share).icon = iconDrawable
                }
            })

        viewModel.getShareText()
            .observe(viewLifecycleOwner, {
                // Each emission opens a system chooser to share the text as plain text.
                val shareSubtitleIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, it)
                }
                startActivity(
                    Intent.createChooser(shareSubtitleIntent, getString(R.string.share_chooser_title))
                )
            })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerBackCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies(requireContext())

        // On API 33 and above the typed getParcelable is used. Older versions use the untyped call
        // plus a safe cast. A missing or wrong-typed argument throws
        // TmInvalidConfigurationException.
        tmPurchase = requireArguments().run {
            val name = TMPurchase::class.java.name
            if (Build.VERSION.SDK_INT >= 33) getParcelable(name, TMPurchase::class.java)
            else getParcelable<Parcelable>(name) as? TMPurchase
        } ?: throw TmInvalidConfigurationException()
        tmPurchaseWebsiteConfiguration = requireArguments().run {
            val name = TMPurchaseWebsiteConfiguration::class.java.name
            if (Build.VERSION.SDK_INT >= 33) getParcelable(name, TMPurchaseWebsiteConfiguration::class.java)
            else getParcelable<Parcelable>(name) as? TMPurchaseWebsiteConfiguration
        } ?: throw TmInvalidConfigurationException()
        tmAuthenticationParams = requireArguments().run {
            val name = TMAuthenticationParams::class.java.name
            if (Build.VERSION.SDK_INT >= 33) getParcelable(name, TMAuthenticationParams::class.java)
            else getParcelable<Parcelable>(name) as? TMAuthenticationParams
        } ?: throw TmInvalidConfigurationException()


        // Resolved from Koin with the API key and host type before the event id is checked, so it
        // exists even on the early-return path.
        tmDiscoveryAPI = inject<TMDiscoveryAPI> { parametersOf(tmPurchase.apiKey, tmPurchaseWebsiteConfiguration.hostType) }.value
        // A blank event id reports TMEventNotFoundException to the host and triggers a back press.
        // Returning here leaves tmAuthenticationBuilder, appID and appInstallerID unset.
        if (tmPurchaseWebsiteConfiguration.eventId.isBlank()) {
            checkoutUiListener?.onError(TMEventNotFoundException())
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

        tmAuthenticationBuilder = get { parametersOf(tmAuthenticationParams) }

        eventUrl = tmPurchaseWebsiteConfiguration.eventId
        // packageName is used whenever a context is attached. brandName, then an empty string, are
        // fallbacks only for a missing context.
        appInstallerID = context?.packageName ?: tmPurchaseWebsiteConfiguration.brandName ?: ""
        appID = "com.dranotix.retail"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdAnalytics.inflate(inflater, container, false)
        // The toolbar is tinted with tmPurchase.color and made the activity's action bar.
        // onDestroyView clears it again.
        setupToolbar(requireBinding().toolbarIncluded.toolbar, tmPurchase.color)
        (activity as? AppCompatActivity)?.setSupportActionBar(requireBinding().toolbarIncluded.toolbar)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown order: drop the chrome client and the JS bridge, detach the WebView from its
        // parent, then destroy it. After that the binding is cleared so that requireBinding fails
        // fast.
        binding?.webView?.webChromeClient = null
        binding?.webView?.removeJavascriptInterface(viewModel.getPlatform())
        binding?.root?.removeView(binding?.webView)
        binding?.webView?.removeAllViews()
        binding?.webView?.destroy()
        binding = null
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Each resume reloads the last requested URL, so returning from login, MFA or a custom tab
     * shows a fresh page instead of the previous state.
     */
    override fun onResume() {
        super.onResume()
        if (currentUrl.isNotEmpty()) {
            requireBinding().webView.loadUrl(currentUrl)
        }
    }

    override fun onStop() {
        super.onStop()
        dialog?.dismiss()
        dialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().toolbarIncluded.toolbar.setNavigationOnClickListener {
            goBack()
        }
        // Observers and WebView clients are attached before initialize runs in the coroutine, so
        // emissions produced during initialization already have a listener.
        observeUiEvents()
        configureWebView()
        observeNavigationEvents()
        observeWebViewEvents()

        // Skips initialization when onCreate bailed out on a blank event id.
        if (!::tmAuthenticationBuilder.isInitialized) return
        lifecycleScope.launch {
            // The suspending build needs the activity. tmAuthentication must be assigned before
            // initialize, because the login and MFA observers read it.
            tmAuthentication = tmAuthenticationBuilder.buildWithActivity(requireActivity())
            viewModel.initialize(
                tmAuthentication,
                tmPurchaseWebsiteConfiguration,
                checkoutUiListener,
                checkoutWebViewListener,
                checkoutAnalyticsListener,
                ticketSelectionConfig,
                ticketWebsiteOptions,
                tmDiscoveryAPI,
                AnalyticsAppIDs(
                    appInstallerID, appID
                )
            )
            (requireActivity() as MenuHost).addMenuProvider(
                menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED
            )
            // The login status is read once at this moment and sent as text in productAction. The
            // installer id fills both client fields.
            getTracker().trackData(
                configuration = GoogleAnalyticsConfiguration(
                    clientAppName = appInstallerID,
                    clientAppID = appInstallerID,
                    sdkAppID = appID,
                    screenName = ScreenName.EDP_PAGE,
                    event = Event.PURCHASE,
                    eventId = tmPurchaseWebsiteConfiguration.eventId,
                    productAction = "Login Status: ${viewModel.isUserLoggedIn()}"
                ),
                onSuccess = {
                    Logger.i("Purchase Fragment - Google Analytics Succeeded")
                },
                onFail = {
                    Logger.i("Purchase Fragment - Google Analytics Failed")
                }
            )
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onPrepareMenu(menu: Menu) {
            val shareMenuItem = menu.findItem(R.id.menu_share)
            // Visibility follows the view model's package check for share, and the menu delegate's
            // flags for the others. When the delegate is null, open, reset and login are hidden.
            shareMenuItem?.isVisible =
                viewModel.isTicketmasterPackage(requireContext().packageName)

            val openMenuItem = menu.findItem(R.id.menu_open)
            openMenuItem?.isVisible = viewModel.getMenuDelegate()?.isOpenAvailable == true

            val resetMenuItem = menu.findItem(R.id.menu_reset)
            resetMenuItem?.isVisible = viewModel.getMenuDelegate()?.isResetAvailable == true

            val loginMenuItem = menu.findItem(R.id.menu_login)
            loginMenuItem?.isVisible = viewModel.getMenuDelegate()?.isLoginAvailable == true

            // These items are driven through their action views, whose clicks go to the view model
            // handlers set here. They are attached again on every prepare, replacing the previous
            // listeners.
            menu.findItem(R.id.menu_open).actionView?.setOnClickListener {
                viewModel.onCalendarClicked()
            }

            menu.findItem(R.id.menu_share).actionView?.setOnClickListener {
                viewModel.onFavoriteClicked()
            }

            menu.findItem(R.id.menu_reset).actionView?.setOnClickListener {
                viewModel.onInfoClicked()
            }
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.purchase_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // Only menu_login is consumed here, and it calls onShareClicked. Every other id
            // returns false so that other handlers can take it.
            return when (menuItem.itemId) {
                R.id.menu_login -> {
                    viewModel.onShareClicked()
                    true
                }
                else -> false
            }
        }
    }

    private fun requireBinding() = binding!!
}
