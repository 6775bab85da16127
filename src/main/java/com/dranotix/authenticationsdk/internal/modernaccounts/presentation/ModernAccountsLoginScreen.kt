/*
 * An activity that runs a browser login in a custom tab and returns access tokens to its caller as
 * the activity result. onCreate reads the intent extras, finds a registered parent component by
 * consumer key, and builds a subcomponent through ModernAccountsComponentProvider that injects
 * this activity's fields. Only after that injection may the view model be touched, since its
 * factory is one of the injected fields. The view model's UI state then drives the Compose
 * content: a pre-screen, an automatic custom-tab launch, an error dialog, or a next action. The
 * login redirect comes back through onNewIntent as a deep link whose code is exchanged for tokens.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import app.browser.CustomTabsLauncher
import com.dranotix.authenticationsdk.AccessTokenData
import com.dranotix.authenticationsdk.Base
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import auth.injection.AuthSessionRegistry
import auth.injection.ModernAccountsComponent
import javax.inject.Inject
import logging.Logger2
import app.auth4.LoginUrlBuilder
import app.auth4.ModernAccountsComponentProvider
import app.result.StringResources
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ComposableSingletons.ModernAccountsLoginScreenKt as Composables

class ModernAccountsLoginScreen : FragmentActivity() {

    private lateinit var base: Base

    @Inject
    lateinit var factory: ModernAccountsLoginViewModel.Factory

    @Inject
    lateinit var loginInteractor: LoginInteractor

    @Inject
    lateinit var modernAccountsData: ModernAccountsData

    @Inject
    lateinit var urlBuilder: LoginUrlBuilder

    @Inject
    lateinit var chromeCustomTabsClient: CustomTabsLauncher
    private var quickLogin: Boolean = false
    /**
     * The lazy delegate reads the injected factory on first access, so any use before
     * injectLoginScreen in onCreate would hit an uninitialized lateinit.
     */
    private val viewModel: ModernAccountsLoginViewModel by viewModels { factory }
    /**
     * Kept past onCreate so that launchChooser can later ask the same provider for its fallback
     * component.
     */
    private lateinit var modernAccountsChooser: ModernAccountsComponentProvider
    private var forceNewSession: Boolean = false
    private lateinit var landingPageNameAndVersion: String

    /**
     * Draws the pre-screen, then adds overlays. An error message shows a dialog whose only way out
     * is the OK button, which cancels the activity. A next action either finishes with tokens or
     * offers a link-accounts dialog.
     */
    @Composable
    private fun Screen(clientName: String, showBodyMessage: Boolean) {
        ShowQuickLoginScreen(clientName, showBodyMessage) { launchLoginWeb() }
        // onDismissRequest is empty, so tapping outside the dialog does not close it.
        viewModel.getUiState().errorMessage?.let {
            AuthenticationTheme {
                AlertDialog(
                    onDismissRequest = { },
                    confirmButton = {
                        TextButton(onClick = { finishCancelled() }, content = Composables.okButtonLambda)
                    },
                    title = Composables.errorMessageLambda,
                )
            }
        }
        viewModel.getUiState().nextAction?.let { nextAction ->
            when (nextAction) {
                LoginInteractor.NextAction.Finish -> {
                    setResult(RESULT_OK, createResultIntent())
                    finish()
                }
                // Confirming hands off to launchChooser and clears the message so the dialog is
                // not shown again.
                LoginInteractor.NextAction.QuickLogin -> {
                    AuthenticationTheme {
                        AlertDialog(
                            onDismissRequest = { },
                            confirmButton = {
                                TextButton(
                                    onClick = {
                                        launchChooser()
                                        viewModel.clearMessage()
                                    },
                                    content = Composables.confirmButtonLambda
                                )
                            },
                            title = Composables.linkAccountsTextLambda,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ShowQuickLoginScreen(
        clientName: String,
        showBodyMessage: Boolean,
        onClick: () -> Unit
    ) {
        // The pre-screen takes precedence. Without it, a pending custom-tab load opens the login
        // URL and then calls clearUrl.
        if (viewModel.getUiState().showPreScreen) {
            QuickLoginScreen(
                clientName = clientName,
                showBodyMessage,
                landingPageNameAndVersion,
                { openUrl(it) },
                onClick
            )
        } else if (viewModel.getUiState().loadCustomTabClient) {
            launchLoginWeb()
            viewModel.clearUrl()
        }
    }

    /**
     * Copies the view model's three tokens into one AccessTokenData stored under the extra key
     * "ACCESS_TOKEN_DATA".
     */
    private fun createResultIntent(): Intent {
        val tokens = viewModel.getTokens()
        return Intent().apply {
            putExtra(
                "ACCESS_TOKEN_DATA",
                AccessTokenData(
                    mfxAccessToken = tokens.mfxAccessToken,
                    archticsAccessToken = tokens.archticsAccessToken,
                    hostAccessToken = tokens.hostAccessToken
                )
            )
        }
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The extras readers below return false or an empty string when the intent carries no extras.
     */
    private fun isAutoQuickLogin(): Boolean =
        intent.extras?.getBoolean("MODERN_ACCOUNTS_AUTO_QUICK_LOGIN") ?: false

    /**
     * Without a passed Base, a default one using the ModernAccounts login flow is used.
     */
    private fun getBaseParams(): Base =
        intent.extras?.getParcelable("BASE_PARAMS_EXTRA_KEY") ?: Base(
            loginFlow = LoginFlow.ModernAccounts
        )

    private fun getModernAccountsParams(): ModernAccounts? {
        val modernAccounts: ModernAccounts? =
            intent.extras?.getParcelable("MODERN_ACCOUNTS_PARAMS_EXTRA_KEY")
        return modernAccounts
    }

    private fun isQuickLogin(): Boolean =
        intent.extras?.getBoolean("MODERN_ACCOUNTS_QUICK_LOGIN") ?: false

    private fun handleDeepLink(intent: Intent) {
        val uri: Uri? = intent.data
        val code: String? = uri?.getQueryParameter("code")
        if (uri != null && code != null) {
            // Marks the state as coming from a deep link, which is one of the flags that keeps
            // onResume from cancelling.
            viewModel.setFromDeeplink()
            val deepLinkUrl: String = "${uri.scheme}://${uri.host}"
            viewModel.exchangeAuthCode(
                loginInteractor = loginInteractor,
                code = code,
                redirectUri = deepLinkUrl,
                language = base.localeString ?: "",
                quickLoginFromUser = quickLogin,
                quickLoginDisabledFromConfiguration = base.isQuickLoginDisabled
            )
        } else {
            viewModel.showError("Error handling deeplink")
        }
    }

    /**
     * Does nothing when the state has no URL. If the tab fails to open, a plain dialog appears
     * whose retry button calls this method again.
     */
    private fun launchLoginWeb() {
        viewModel.getUiState().url?.let { loginUrl ->
            chromeCustomTabsClient.openUrl(this, loginUrl) {
                android.app.AlertDialog.Builder(this)
                    .setMessage(StringResources.customTabsErrorMessage)
                    .setTitle("")
                    .setPositiveButton(StringResources.retry) { _, _ -> launchLoginWeb() }
                    .show()
            }
        }
    }

    /**
     * With no fallback component, the flow finishes successfully with the current tokens.
     * Otherwise the fallback re-injects this activity's fields, so startLogin and launchLoginWeb
     * then use its data and URL builder.
     */
    private fun launchChooser() {
        val component = modernAccountsChooser.buildFallbackComponent()
        if (component == null) {
            setResult(RESULT_OK, createResultIntent())
            finish()
            return
        }
        component.injectLoginScreen(this)
        startLogin(modernAccountsData)
        launchLoginWeb()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun openUrl(url: String) {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            runCatching {
                startActivity(this)
            }
        }
    }

    /**
     * Every early exit still calls super.onCreate before finishing, because an Activity must call
     * through to it. Injection happens before super.onCreate on the success path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val modernAccounts: ModernAccounts = getModernAccountsParams() ?: run {
            super.onCreate(savedInstanceState)
            finishCancelled()
            return
        }
        val clientName: String = getClientName()
        val autoQuickLogin: Boolean = isAutoQuickLogin()
        base = getBaseParams()
        quickLogin = isQuickLogin()
        forceNewSession = isForceNewSession()
        landingPageNameAndVersion = getLandingPageNameAndVersion()
        // The registered component is looked up by the host consumer key, else by the MFX one
        val parentComponent: ModernAccountsComponent? =
            (AuthSessionRegistry.clients[modernAccounts.host?.let { it.consumerKey ?: "" }
                ?: modernAccounts.mfx?.consumerKey
                ?: ""] as? ModernAccountsComponent)
        // If host is set but has no consumer key, the lookup uses an empty key and never falls
        // back to the MFX key. A missing entry, or one of another type, ends the flow cancelled.
        if (parentComponent == null) {
            Logger2.error("Apikey is wrong configured")
            super.onCreate(savedInstanceState)
            finishCancelled()
            return
        }
        modernAccountsChooser = ModernAccountsComponentProvider(
            parentComponent.getTicketSubcomponent().build(),
            modernAccounts
        )
        val modernAccountsComponent = modernAccountsChooser.buildComponent()
        // A null component means the provider could not build one for this configuration, so the
        // login is cancelled.
        if (modernAccountsComponent == null) {
            Logger2.warn("Modern accounts configuration it's wrong")
            super.onCreate(savedInstanceState)
            finishCancelled()
            return
        }
        modernAccountsComponent.injectLoginScreen(this)
        super.onCreate(savedInstanceState)
        // The auto flag resets the view model state before any content is composed.
        autoQuickLoginIfNeeded(autoQuickLogin)
        setContent {
            AuthenticationTheme(parentComponent.getAuthenticationColors()) {
                Screen(clientName, modernAccounts.archtics != null)
            }
        }
        // Called after setContent, so the composed screen reacts to the URL the view model loads.
        startLogin(modernAccountsData)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger2.info("onNewIntent")
        // Intents without ACTION_VIEW are only logged.
        intent?.takeIf { Intent.ACTION_VIEW == it.action }?.let {
            handleDeepLink(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // If none of the three flags is set when the activity comes back to the foreground, the
        // flow ends as cancelled.
        if (viewModel.getUiState().showPreScreen.not() &&
            viewModel.getUiState().loadCustomTabClient.not() &&
            viewModel.getUiState().fromDeeplink.not()
        ) {
            finishCancelled()
        }
    }

    override fun onStart() {
        super.onStart()
        // Bound in onStart and unbound in onStop, so the binding only lives while the activity is
        // visible.
        chromeCustomTabsClient.bindService(this@ModernAccountsLoginScreen)
    }

    override fun onStop() {
        super.onStop()
        chromeCustomTabsClient.unbindService(this)
    }

    private fun getClientName(): String = intent.extras?.getString("LOGIN_CLIENT_NAME") ?: ""

    private fun isForceNewSession(): Boolean =
        intent?.extras?.getBoolean("FORCE_NEW_SESSION") ?: false

    private fun getLandingPageNameAndVersion(): String =
        intent.extras?.getString("LOGIN_LANDING_PAGE_NAME_AND_VERSION") ?: ""

    private fun autoQuickLoginIfNeeded(autoQuickLogin: Boolean) {
        if (autoQuickLogin) {
            viewModel.resetState()
        }
    }

    /**
     * Reads the current injected URL builder. After launchChooser re-injects, this picks up the
     * fallback's builder; language defaults to an empty string.
     */
    private fun startLogin(modernAccountsData: ModernAccountsData) {
        viewModel.loadAuthUrl(
            urlBuilder = urlBuilder,
            modernAccountsData = modernAccountsData,
            language = base.localeString ?: ""
        )
    }
}
