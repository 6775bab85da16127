/*
 * Shows a federated email-and-password login screen and hands the resulting access token back to
 * the activity that started it. onCreate reads an API key from the intent, looks up the matching
 * component in a registry, reads the federated parameters, and injects the view-model factory
 * before any content is set. The Compose content reads the view model's state on each
 * recomposition. Once that state reports completion, the activity returns the token with RESULT_OK
 * and finishes. A missing key, component or parameter set makes onCreate return early, so no
 * content is shown.
 */
package com.dranotix.authenticationsdk.internal.federated.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import auth.injection.AuthSessionRegistry
import auth.injection.FederatedComponent
import com.dranotix.authenticationsdk.Federated
import com.dranotix.authenticationsdk.internal.ui.theme.AuthenticationTheme
import logging.Logger2
import javax.inject.Inject

class FederatedLoginScreen : FragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: FederatedLoginViewModel.TokenFetcherFactory

    private lateinit var landingPageNameAndVersion: String

    /**
     * The delegate builds the view model on first access, which happens inside setContent after
     * inject has filled viewModelFactory; any earlier access would throw
     * UninitializedPropertyAccessException on the lateinit field.
     */
    private val viewModel by viewModels<FederatedLoginViewModel> { viewModelFactory }

    private fun readFederatedParams(): Federated? {
        return intent?.getParcelableExtra("FEDERATED_PARAMS_EXTRA_KEY")
    }

    // The web team name is the consumer key without its ".sdk" suffix; blank keys give an empty name.
    private fun extractWebTeamName(federatedConfiguration: Federated): String {
        return federatedConfiguration.archtics?.consumerKey
            ?.takeIf { it.isNotBlank() }
            ?.replace(".sdk", "", ignoreCase = true).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apiKey = intent.getStringExtra("EXTRA_API_KEY")
        if (apiKey == null) {
            Logger2.error("Apikey is not found")
            return
        }
        // A missing registry entry and an entry of another type both become null through the safe
        // cast.
        val parentComponent = AuthSessionRegistry.clients[apiKey] as? FederatedComponent
        if (parentComponent == null) {
            Logger2.error("ParentComponent is wrong configured")
            return
        }
        // Unlike the two checks above, missing parameters end onCreate without logging anything.
        val params = readFederatedParams() ?: return

        val clientName = this.clientName
        val webTeamName = extractWebTeamName(params)

        landingPageNameAndVersion = readLandingPageNameAndVersion()

        // This must run before setContent, because the first viewModel access reads the injected
        // factory.
        parentComponent.getProfileSubcomponent()
            .build()
            .inject(this)


        setContent {
            AuthenticationTheme(parentComponent.getAuthenticationColors()) {
                // getUiState is backed by Compose state, so this block runs again when login sets
                // finish, and the result intent is built then.
                if (viewModel.getUiState().finish) {
                    val accessToken = Intent()
                    accessToken.putExtra("ACCESS_TOKEN_DATA", viewModel.getUiState().accessTokenData)
                    setResult(RESULT_OK, accessToken)
                    finish()
                }
                // The trailing lambdas, in argument order, submit the entered credentials, open
                // the team's sign-up page (two of them) and open the terms page.
                FederatedScreen(
                    clientName.orEmpty(),
                    viewModel.getUiState().error,
                    viewModel.getUiState().signInInProgress,
                    landingPageNameAndVersion,
                    { loginCredentials -> viewModel.login(loginCredentials.email, loginCredentials.password) },
                    {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://accounts.example/$webTeamName/interstitial-oauth-signup")
                        )
                        // If no app can handle the URL, startActivity throws
                        // ActivityNotFoundException; runCatching discards it, so the tap simply
                        // does nothing.
                        runCatching { startActivity(intent) }
                    },
                    {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://accounts.example/$webTeamName/interstitial-oauth-signup")
                        )
                        runCatching { startActivity(intent) }
                    },
                    {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.terms.example/h/terms.html")
                            )
                            runCatching { startActivity(intent) }
                    }
                )
            }
        }
    }

    /**
     * This reads the extras again on every access, and a missing bundle or key gives an empty
     * string.
     */
    private val clientName: String
        get() {
            val bundle = intent.extras
            return bundle?.getString("LOGIN_CLIENT_NAME") ?: ""
        }

    private fun readLandingPageNameAndVersion(): String {
        val bundle = intent.extras
        return bundle?.getString("LOGIN_LANDING_PAGE_NAME_AND_VERSION") ?: ""
    }

    class LoginCredentials(val email: String, val password: String)

}
