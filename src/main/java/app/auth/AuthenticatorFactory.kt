/*
 * Picks one of three OkHttp authenticators from configuration.base.loginFlow. All three share the
 * injected coroutine scope and configuration, but only the SportXR one also receives the
 * refresh-token holder. Each createAuthenticator call builds a new instance.
 */
package app.auth

import auth.session.RefreshTokenHolder
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.networking.FederatedAuthenticator
import com.dranotix.authenticationsdk.internal.networking.ModernAccountsAuthenticator
import com.dranotix.authenticationsdk.internal.networking.SportXRAuthenticator
import kotlinx.coroutines.CoroutineScope
import okhttp3.Authenticator

/**
 * Factory responsible for building the correct OkHttp [Authenticator] instance
 * matching the configured flow.
 */
class AuthenticatorFactory(
    private val configuration: TMApigeeConfig,
    private val coroutineScope: CoroutineScope,
    private val refreshTokenContainer: RefreshTokenHolder
) {

    private fun createFederatedAuthenticator(): Authenticator =
        FederatedAuthenticator(coroutineScope, configuration)

    private fun createModernAccountsAuthenticator(): Authenticator =
        ModernAccountsAuthenticator(coroutineScope, configuration)

    /**
     * This parameter shadows the constructor field of the same name, and createAuthenticator
     * passes that field in.
     */
    private fun createSportXRAuthenticator(refreshTokenContainer: RefreshTokenHolder): Authenticator =
        SportXRAuthenticator(coroutineScope, configuration, refreshTokenContainer)

    fun createAuthenticator(): Authenticator {
        // The exhaustive when over LoginFlow forces a branch for any new flow before the code
        // compiles.
        return when (configuration.base.loginFlow) {
            LoginFlow.Federated   -> createFederatedAuthenticator()
            // MicroFlex reuses the Modern Accounts authenticator. LoginIntentFactory also sends it
            // to the Modern Accounts login screen.
            LoginFlow.ModernAccounts, LoginFlow.MicroFlex    -> createModernAccountsAuthenticator()
            LoginFlow.SportXR     -> createSportXRAuthenticator(refreshTokenContainer)
        }
    }
}
