/*
 * Declares a suspending fetch that returns a possibly null token for each AuthSource.
 */
package app.auth

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig

interface TokenFetcher {
    suspend fun fetchTokens(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?>
}
