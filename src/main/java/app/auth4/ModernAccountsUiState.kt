/*
 * Holds the login screen's UI state. By default the pre-screen shows and the custom tab client
 * loads, with no URL, error or pending next action.
 */
package app.auth4

import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor

data class ModernAccountsUiState(
    val showPreScreen: Boolean = true,
    val loadCustomTabClient: Boolean = true,
    val fromDeeplink: Boolean = false,
    val url: String? = null,
    val errorMessage: String? = null,
    val nextAction: LoginInteractor.NextAction? = null
)
