/*
 * Acts as a token fetcher for SportXR. It builds a refresh component from the configuration's
 * SportXR section and returns the refresh result keyed by source.
 */
package com.dranotix.authenticationsdk.internal.sportxr.domain

import app.auth.TokenFetcher
import app.auth.services.RefreshComponent
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import javax.inject.Inject

class SportXRTokenRefreshWrapper @Inject constructor(
    private val builder: RefreshComponent.Builder
) : TokenFetcher {
    override suspend fun fetchTokens(configuration: TMApigeeConfig): Map<AuthSource, AuthToken?> {
        // Without a SportXR section the map is empty, rather than holding SPORTXR mapped to null.
        val sportXRConfig = configuration.sportXR ?: return emptyMap()
        val tokenRefresh = builder.bindSportXR(sportXRConfig).build().getTokenRefresh()
        // A failed refresh still gives one entry, SPORTXR mapped to null.
        return mapOf(AuthSource.SPORTXR to tokenRefresh.refresh())
    }
}
