/*
 * Each builder assembles a map of string keys to extras, targets its screen class, and hands both
 * to IntentExtras.putExtras. The three flows send different extras. Federated and SportXR pass the
 * API key, while Modern Accounts passes the base configuration instead. Only Modern Accounts and
 * SportXR pass FORCE_NEW_SESSION.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import app.auth.endpoints.IntentExtras
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.federated.presentation.FederatedLoginScreen
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen

/**
 * Factory responsible for building the domain-specific explicit [Intent] that starts the appropriate
 * login screen based on the configured login flow.
 */
class LoginIntentFactory {

    private fun createFederatedIntent(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // The federated configuration must be non-null, because the cast to Parcelable throws on
        // null.
        val intentParams = mapOf(
            "EXTRA_API_KEY" to tmAuthentication.apiKey,
            "FEDERATED_PARAMS_EXTRA_KEY" to (configuration.federated as Parcelable),
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName
        )
        // Only the map keys and this target class differ between builders. The attach-and-return
        // steps are the same in all three.
        val intent = Intent(fromActivity, FederatedLoginScreen::class.java)
        IntentExtras.putExtras(intent, intentParams)
        return intent
    }

    private fun createModernAccountsIntent(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // If overrides are present, apply them, otherwise use baseline config
        val maParams = if (tmAuthentication.parameters.isNotEmpty() || tmAuthentication.additionalParameters.isNotEmpty()) {
            // Overrides apply when either parameter map is non-empty. Without Modern Accounts
            // configuration, maParams stays null either way.
            configuration.modernAccounts?.withOverrides(
                tmAuthentication.parameters,
                tmAuthentication.additionalParameters
            )
        } else {
            configuration.modernAccounts
        }

        // maParams is null whenever configuration.modernAccounts is null, even with overrides
        // present. In that case this cast throws, so Modern Accounts configuration is required.
        // The two quick-login flags and the client name come from tmAuthentication, not from
        // configuration.
        val intentParams = mutableMapOf(
            "MODERN_ACCOUNTS_PARAMS_EXTRA_KEY" to (maParams as Parcelable),
            "BASE_PARAMS_EXTRA_KEY" to (configuration.base as Parcelable),
            "MODERN_ACCOUNTS_QUICK_LOGIN" to tmAuthentication.modernAccountsQuickLogin,
            "MODERN_ACCOUNTS_AUTO_QUICK_LOGIN" to tmAuthentication.autoQuickLogin,
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName,
            "FORCE_NEW_SESSION" to tmAuthentication.forceNewSession,
        )
        val intent = Intent(fromActivity, ModernAccountsLoginScreen::class.java)
        IntentExtras.putExtras(intent, intentParams)
        return intent
    }

    private fun createSportXRIntent(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // The SportXR configuration is cast like the federated one, so it must also be non-null.
        val intentParams = mapOf(
            "EXTRA_API_KEY" to tmAuthentication.apiKey,
            "SPORTXR_PARAMS_EXTRA_KEY" to (configuration.sportXR as Parcelable),
            "LOGIN_CLIENT_NAME" to tmAuthentication.clientName,
            "FORCE_NEW_SESSION" to tmAuthentication.forceNewSession,
        )
        val intent = Intent(fromActivity, SportXRLoginScreen::class.java)
        IntentExtras.putExtras(intent, intentParams)
        return intent
    }

    fun createLoginIntent(
        configuration: TMApigeeConfig,
        tmAuthentication: TMAuthentication,
        fromActivity: Activity
    ): Intent {
        // The flow is read from configuration.base.loginFlow. This `when` covers every LoginFlow, so a
        // new flow will not compile until it gets a branch here.
        val loginFlow = configuration.base.loginFlow
        return when(loginFlow) {
            LoginFlow.Federated   -> createFederatedIntent(configuration, tmAuthentication, fromActivity)
            // MicroFlex shares the Modern Accounts screen and its extras, including the override
            // handling.
            LoginFlow.ModernAccounts, LoginFlow.MicroFlex    -> createModernAccountsIntent(configuration, tmAuthentication, fromActivity)
            LoginFlow.SportXR     -> createSportXRIntent(configuration, tmAuthentication, fromActivity)
        }
    }
}
