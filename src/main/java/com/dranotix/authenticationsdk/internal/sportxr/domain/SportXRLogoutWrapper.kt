/*
 * Logs out of SportXR when the configuration has a SportXR section. It builds a logout component
 * bound to that section, runs its interactor, and then clears the locally stored SportXR tokens.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import app.auth.AutoLoginCheck
import app.auth.SessionCleaner
import app.auth.services.LogoutComponent
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMApigeeConfig
import javax.inject.Inject

class SportXRLogoutWrapper @Inject constructor(
    private val logoutBuilder: LogoutComponent.Builder,
    private val authDataDeleter: SessionCleaner
) : AutoLoginCheck {
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // Without a SportXR section nothing is built and false is returned, so stored tokens stay
        // untouched.
        val sportXRConfig = configuration.sportXR ?: return false
        val interactor = logoutBuilder.bindSportXR(sportXRConfig).build().getInteractor()
        // Tokens are cleared whether the interactor reports true or false, and its result is
        // returned unchanged.
        return interactor.logout().also {
            authDataDeleter.clearTokens(AuthSource.SPORTXR)
        }
    }
}
