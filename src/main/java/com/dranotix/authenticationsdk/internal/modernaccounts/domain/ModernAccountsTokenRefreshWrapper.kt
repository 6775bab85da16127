/*
 * Refreshes tokens for each modern-accounts source present in the configuration and returns them
 * keyed by source. For each non-null archtics, host and mfx entry, that data is passed to the
 * shared builder and a component is built. The component's token refresher is then asked for a
 * token with the configured locale. The three refreshes run one after another, in that order.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import accounts.TokenRefreshComponent
import app.auth.TokenFetcher
import javax.inject.Inject

class ModernAccountsTokenRefreshWrapper @Inject constructor(private val tokenRefreshComponent: TokenRefreshComponent.Builder) :
    TokenFetcher {
    override suspend fun fetchTokens(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?> {
        var result = mutableMapOf<AuthSource, AuthToken?>()
        // With no modern-accounts configuration the map comes back empty.
        configuration.modernAccounts?.let { modernAccounts ->
            modernAccounts.archtics?.let {
                // A configured source is keyed even when its refresh gives null. A null value
                // therefore means the refresh produced no token, while a missing key means the
                // source was not configured.
                result[AuthSource.ARCHTICS] = tokenRefreshComponent.setData(it)
                    .build().tokenRefresh
                    .refreshToken(
                        AuthSource.ARCHTICS,
                        configuration.base.localeString ?: ""
                    )
            }
            modernAccounts.host?.let {
                result[AuthSource.HOST] = tokenRefreshComponent.setData(it)
                    .build().tokenRefresh
                    .refreshToken(
                        AuthSource.HOST,
                        configuration.base.localeString ?: ""
                    )
            }
            modernAccounts.mfx?.let {
                result[AuthSource.MFX] = tokenRefreshComponent.setData(it)
                    .build().tokenRefresh
                    .refreshToken(
                        AuthSource.MFX,
                        configuration.base.localeString ?: ""
                    )
            }
        }
        return result
    }
}
