package federated.domain

import app.auth.AutoLoginCheck
import app.auth.SessionCleaner
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMApigeeConfig
import javax.inject.Inject

/**
 * The federated flow has no logout endpoint: logging out clears the Archtics tokens it stored.
 */
class FederatedLogoutWrapper @Inject constructor(
    private val authDataDeleter: SessionCleaner
) : AutoLoginCheck {
    override suspend fun logout(configuration: TMApigeeConfig): Boolean {
        // Without a federated config nothing was stored, so nothing is cleared.
        if (configuration.federated == null) return false
        authDataDeleter.clearTokens(AuthSource.ARCHTICS)
        return true
    }
}
