/*
 * Logs the user out of each modern-accounts backend set in a TMApigeeConfig, then clears the local
 * session. Each call builds a new component from the injected builder. That component gives
 * separate logout builders for the archtics and host data, and the interactor from each is called
 * with the locale string.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import accounts.LogoutComponent
import app.auth.AutoLoginCheck
import app.auth.SessionCleaner
import com.dranotix.authenticationsdk.TMApigeeConfig
import javax.inject.Inject

class ModernAccountsLogoutWrapper @Inject constructor(
    private val modernAccountsLogoutComponent: LogoutComponent.Builder,
    private val authDataDeleter: SessionCleaner
) :
    AutoLoginCheck {
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // Stays true only if every remote logout succeeds; local auth data is cleared either way
        var result = true
            modernAccountsLogoutComponent.build().run {
                // When archtics data is null this logout is skipped and cannot turn the result
                // false.
                configuration.modernAccounts?.archtics?.let {
                    if (!this.standardLogoutBuilder.setData(it).build().logoutInteractor.logout(
                            configuration.base.localeString ?: ""
                        )
                    ) result = false
                }
                // The host logout runs even if the archtics logout returned false.
                configuration.modernAccounts?.host?.let {
                    if (!this.alternateLogoutBuilder.setData(it).build().logoutInteractor.logout(
                            configuration.base.localeString ?: ""
                        )
                    ) result = false
                }
            }
        authDataDeleter.clearSession()
        return result
    }
}
