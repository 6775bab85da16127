/*
 * Runs the MFA widget in a WebView and returns its outcome to the calling activity as an activity
 * result. The activity is started with the intent built by Launcher and gets its view-model
 * factory from the component registered under the API key. It resolves the auth host from the
 * environment extra and then asks the view model for an MFA token. After that, the view model's
 * LiveData streams drive the flow: a token loads the widget page, a device-verification token
 * finishes with RESULT_OK, and an error or close signal finishes with RESULT_CANCELED.
 * initEnvironment must run before startMfaFlow, because it sets host and inflates the layout
 * holding the progress bar and WebView.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import bundles.bundleToMap
import bundles.mapToBundle
import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import auth.mfa.AuthHostResolver
import auth.injection.AuthSessionRegistry
import auth.injection.ModernAccountsComponent
import javax.inject.Inject
import logging.Logger
import network.ConnectivityChecker
import resources.R
import webview.MFAWebViewClient

internal class MFAActivity : FragmentActivity() {

    @Inject
    lateinit var viewModelFactory: MFAViewModel.MFAViewModelFactory
    /**
     * Created lazily, so it must not be accessed before inject() sets viewModelFactory in
     * onCreate.
     */
    private val viewModel: MFAViewModel by viewModels { viewModelFactory }
    /**
     * Set only on the online path of initEnvironment, and read by loadWidget, which is reached
     * only when startMfaFlow's own connectivity check passes.
     */
    private lateinit var host: String
    private lateinit var progressBar : ProgressBar
    private val hostResolver = AuthHostResolver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiKey = intent?.getStringExtra("EXTRA_API_KEY")

        if (apiKey != null) {
            // Whether the entry is missing or has another type, the activity stays open with no
            // injection and no layout.
            val sdk = (AuthSessionRegistry.clients[apiKey] as? ModernAccountsComponent)
            if (sdk == null) {
                Logger.error("ParentComponent is wrong configured")
                return
            }
            // Injection must come before initEnvironment, because that method's first viewModel
            // access builds the view model from the factory.
            sdk.getSignInSubcomponent().build().inject(this)
            initEnvironment()
            startMfaFlow()
        } else {
            Logger.error("ApiKey is not found")
        }

    }


    private fun initEnvironment() {
        // When offline, the no-network layout is shown and host stays unset, and startMfaFlow
        // repeats this check and returns before anything reads host.
        if (!ConnectivityChecker.isConnected(applicationContext)) {
            setContentView(R.layout.mfa_no_network)
            return
        }
        val environment =
            intent?.getParcelableExtra<TMXDeploymentEnvironment>("EXTRA_ENVIRONMENT")
                ?: TMXDeploymentEnvironment.Production
        host = hostResolver.resolveAuthHost(environment)
        // Cookies for the resolved host are cleared before any widget page for it loads.
        viewModel.clearCookies(host)
        setContentView(R.layout.mfa_activity)
    }

    private fun startMfaFlow() {
        if (!ConnectivityChecker.isConnected(applicationContext)) return
        progressBar = findViewById(R.id.mfa_progress_bar)
        progressBar.visibility = View.VISIBLE

        // Without a configuration or a member id, the flow stops after the progress bar is made
        // visible, and no fetch is made.
        val mfaConfiguration =
            intent?.getParcelableExtra<MFAConfiguration>("EXTRA_MFA_CONFIGURATION")
                ?: return
        val memberId = intent?.getStringExtra("EXTRA_MEMBER_ID") ?: return
        // With no additional-properties extra, an empty bundle is used, which gives an empty map.
        val bundle = intent?.getBundleExtra("EXTRA_ADDITIONAL_PROPERTIES") ?: Bundle()
        val map = bundleToMap(bundle)
        val fromSmartQueue = intent?.getBooleanExtra("EXTRA_SMART_QUEUE", false) ?: false

        observeMfaTokens(mfaConfiguration, map, fromSmartQueue)
        observeDeviceTokens()
        observeErrors()
        observeCloseEvents()
        observeLoading()

        // A null language is sent as an empty string.
        viewModel.fetchMfaToken(mfaConfiguration.language ?: "", memberId, map)
    }

    private fun observeMfaTokens(mfaConfiguration: MFAConfiguration, map: Map<String, Any?>, fromSmartQueue: Boolean) {
        // Null or blank tokens are ignored, so only a usable token loads the widget.
        viewModel.getMfaTokenLiveData().observe(this) { token ->
            if (!token.isNullOrBlank()) loadWidget(mfaConfiguration, map, token, fromSmartQueue)
        }
    }

    private fun observeErrors() {
        viewModel.getErrorTypeLiveData().observe(this) { error ->
            error?.let {
                // The error goes back under MFA_ERROR with RESULT_CANCELED, and a null error does
                // nothing.
                val resultIntent = Intent().apply { putExtra("MFA_ERROR", it) }
                setResult(RESULT_CANCELED, resultIntent)
                finish()
            }
        }
    }

    private fun observeDeviceTokens() {
        viewModel.getDeviceVerificationTokenLiveData().observe(this) { token ->
            if (!token.isNullOrBlank()) {
                // Blank tokens are skipped, and a usable one ends the activity with the token
                // under DEVICE_VERIFIED_TOKEN.
                val resultIntent = Intent().apply {
                    putExtra("DEVICE_VERIFIED_TOKEN", token)
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    private fun observeCloseEvents() {
        // The loading LiveData is treated as a close signal here: true cancels with no extras,
        // while false or null is ignored.
        viewModel.getLoadingLiveData().observe(this) { isClosed ->
            if (isClosed != null && isClosed) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun observeLoading() {
        viewModel.getPromptVisibleLiveData().observe(this) {
            // A null value leaves the progress bar unchanged, and progressBar was already set in
            // startMfaFlow before this observer was attached.
            if (it != null) progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWidget(
        mfaConfiguration: MFAConfiguration,
        map: Map<String, Any?>,
        token: String,
        fromSmartQueue: Boolean
    ) {

        // JavaScript and DOM storage are turned on for a page that is only a shell for the widget
        // script. The base URL is the host with a base. prefix, while the script loads from the
        // host itself, and MFAWebViewClient receives the view model, Smart Queue flag,
        // configuration, properties and token.
        findViewById<WebView>(R.id.mfa_web_view).apply {
            this.settings.javaScriptEnabled = true
            this.settings.domStorageEnabled = true
            this.webViewClient =
                MFAWebViewClient(viewModel, fromSmartQueue, mfaConfiguration, map, token)
            // The page only hosts the MFA widget script served from the environment's host
            this.loadDataWithBaseURL(
                "https://base.$host",
                "<html><head></head><body><div id=\"mfaWidget\"></div></body>" +
                        "<script type=\"text/javascript\" src=\"https://$host/mfa/tmmfaadapter.js\" async=\"true\"></script></html>",
                "text/html; charset=utf-8",
                "utf-8",
                ""
            )
        }
    }


    companion object Launcher {
        /**
         * Puts every argument into the extras that onCreate, initEnvironment and startMfaFlow read
         * back, converting the additional properties into a Bundle first.
         */
        fun createIntent(
            from: Activity,
            apiKey: String,
            additionalProperties: Map<String, Any?>,
            memberId: String,
            fromSmartQueue: Boolean,
            mfaConfiguration: MFAConfiguration,
            environment: TMXDeploymentEnvironment
        ): Intent {
            val intent = Intent(from, MFAActivity::class.java)
            val bundle = Bundle()
            mapToBundle(bundle, additionalProperties)
            intent.apply {
                putExtra("EXTRA_API_KEY", apiKey)
                putExtra("EXTRA_ADDITIONAL_PROPERTIES", bundle)
                putExtra("EXTRA_MEMBER_ID", memberId)
                putExtra("EXTRA_MFA_CONFIGURATION", mfaConfiguration)
                putExtra("EXTRA_SMART_QUEUE", fromSmartQueue)
                putExtra("EXTRA_ENVIRONMENT", environment)
            }
            return intent
        }
    }
}
