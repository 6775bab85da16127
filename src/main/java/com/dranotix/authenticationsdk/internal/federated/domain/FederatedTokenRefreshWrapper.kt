/*
 * Adapts the federated refresh to the TokenFetcher contract: each call builds a new subcomponent,
 * takes its refresher, and turns the optional token into a map keyed by ARCHTICS.
 */
package com.dranotix.authenticationsdk.internal.federated.domain

import app.auth.TokenFetcher
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import ticketmaster.federated.di.FederatedRefreshSubcomponent
import javax.inject.Inject

class FederatedTokenRefreshWrapper @Inject constructor(
    private val builder: FederatedRefreshSubcomponent.FederatedRefreshSubcomponentBuilder
) : TokenFetcher {
    override suspend fun fetchTokens(configuration: TMApigeeConfig): Map<AuthSource, AuthToken> {
        val tokenRefresh = builder.build().getTokenRefresh()

        // Missing federated or archtics settings become empty strings instead of skipping the
        // refresh.
        val authToken = tokenRefresh.refreshToken(
            configuration.federated?.archtics?.consumerSecret ?: "",
            configuration.federated?.archtics?.consumerKey ?: ""
        )
        // A null token gives an empty map, never a null entry.
        return if (authToken != null) {
            mapOf(AuthSource.ARCHTICS to authToken)
        } else {
            emptyMap()
        }
    }
}
