/*
 * Runs a browser-style authorization flow inside a WebView and returns the resulting token data to
 * the caller. onCreate reads an API key and configuration from the launching intent, finds the
 * matching component, injects the view model factory, builds the authorization URL and hands it to
 * the Screen composable. When the page reaches a URL that starts with the redirect scheme,
 * RedirectWebViewClient relaunches this single-top activity. onNewIntent then passes the returned
 * state and code, together with the stored state and code verifier, to exchangeToken.
 * authorizationRequest must be set in onCreate before any redirect arrives.
 */
package com.dranotix.authenticationsdk.internal.sportxr.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity

import app.auth5.SportXRLoginUrlBuilder
import app.login2.LoginScreen
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.QuickLoginScreen

import auth.injection.AuthSessionRegistry
import auth.injection.SportXRComponent

import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.internal.ui.components.ComposeWebView
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme

import logging.Logger

import javax.inject.Inject

class SportXRLoginScreen : FragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: SportXRViewModel.ViewModelFactory

    /**
     * The viewModels delegate is lazy, so viewModelFactory must be injected before the first read
     * of viewModel.
     */
    private val viewModel: SportXRViewModel by viewModels { viewModelFactory }

    /**
     * Read from the FORCE_NEW_SESSION extra and passed on to ComposeWebView.
     */
    private var forceNewSession: Boolean = false

    /**
     * Holds the state and code verifier from buildUrl. If it is still null when a redirect
     * arrives, handleRedirect logs an error and stops.
     */
    private var authorizationRequest: SportXRLoginUrlBuilder.Data? = null
    @Composable
    fun Screen(uiState: LoginScreen, data: SportXRLoginUrlBuilder.Data, redirectScheme: String): Unit {
        // The pre-screen takes priority over every other state.
        if (uiState.showPreScreen) {
            QuickLoginScreen("", false, "", {}) {
                viewModel.resetState()
            }
        } else {
            // error is checked before finish, so if both flags are true, the dialog is shown.
            when {
                uiState.error -> {
                    androidx.compose.material.AlertDialog(
                        onDismissRequest = {},
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    viewModel.resetState()
                                    finish()
                                }
                            ) {}
                        },
                        title = {}
                    )
                }

                uiState.finish -> {
                    val intent = Intent()
                    // The caller reads the result from the ACCESS_TOKEN_DATA extra.
                    intent.putExtra("ACCESS_TOKEN_DATA", viewModel.state.accessTokenData)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {
                    ComposeWebView(this, data.url, forceNewSession, RedirectWebViewClient(this, data.state, data.codeVerifier, redirectScheme))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an API key, the method logs an error and returns without injecting anything or
        // setting content.
        val apiKey = intent.getStringExtra("EXTRA_API_KEY") ?: let{
            Logger.error("Apikey is not configured")
            return
        }

        // The as? cast yields null when the registered client is not a SportXRComponent, so that
        // case is handled the same way as a missing entry.
        val parentComponent = AuthSessionRegistry.clients[apiKey] as? SportXRComponent ?: let{
            Logger.error("ParentComponent is wrong configured")
            return
        }

        // If the configuration parcelable is absent, no content is set.
        intent.extras?.getParcelable<SportXR>("SPORTXR_PARAMS_EXTRA_KEY")?.let{ sportXRConfiguration->
            forceNewSession = intent?.extras?.getBoolean("FORCE_NEW_SESSION") ?: false

            // Injection has to happen before buildUrl, because reading viewModel needs the
            // injected factory.
            parentComponent.getSportXRSubcomponent().bindSportXR(sportXRConfiguration).build().inject(this)
            val data = viewModel.buildUrl()
            authorizationRequest = data

            setContent {
                AuthenticationTheme(
                    parentComponent.getAuthenticationColors(),
                ) {
                    Screen(
                        viewModel.state,
                        data,
                        sportXRConfiguration.redirectScheme.orEmpty()
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only ACTION_VIEW intents, which are the kind RedirectWebViewClient sends, trigger the
        // token exchange.
        if (Intent.ACTION_VIEW == intent?.action) { handleRedirect(intent) }
    }


    private fun handleRedirect(intent: Intent) {
        val request = authorizationRequest ?: run {
            Logger.error("No pending authorization request")
            return
        }
        // A missing state or code query parameter becomes an empty string. The returned state is
        // passed alongside the stored state.
        viewModel.exchangeToken(
            intent.data?.getQueryParameter("state") ?: "",
            request.state,
            request.codeVerifier,
            intent.data?.getQueryParameter("code") ?: ""
        )
    }

    // Sends redirect URLs back to this activity together with the pending state and code verifier.
    class RedirectWebViewClient(private val context: Context,private val state: String,private val codeVerifier: String, private val redirectScheme: String) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView from loading a URL that starts with a non-empty redirectScheme.
            // Any other URL, or a null request, loads normally.
            return request?.url?.let { url ->
                if (redirectScheme.isNotEmpty() && url.toString().startsWith(redirectScheme)) {
                    // An explicit intent carries the redirect URL as its data, so handleRedirect
                    // can read the state and code from the query.
                    val i = Intent(Intent.ACTION_VIEW, url, context, SportXRLoginScreen::class.java).apply {
                        // SINGLE_TOP delivers the intent to the running instance through
                        // onNewIntent, which keeps its authorizationRequest.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("state", state)
                        putExtra("codeVerifier", codeVerifier)
                    }
                    context.startActivity(i)
                    true
                } else { false }
            } ?: false
        }
    }
}
