/*
 * Retries an OkHttp request after an authentication challenge by refreshing tokens through the
 * modern-accounts checkout session registered under the request's X-API-Key header. Unlike the
 * federated variant, it returns a retry request whenever the RETRY marker is absent, and refreshes
 * only the host and Archtics token headers the request already had.
 */
package com.dranotix.authenticationsdk.internal.networking

import auth.injection.AuthSessionRegistry
import auth.injection.ModernAccountsComponent
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import logging.Logger2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class ModernAccountsAuthenticator(
  private val coroutineScope: CoroutineScope,
  private val configuration: TMApigeeConfig
) :
  Authenticator {

  override fun authenticate(route: Route?, response: Response): Request? {
    val request = response.request
    // A request that already carries the retry marker is not retried again.
    if (request.header("RETRY") != null) return null
    val tokens = runBlocking(coroutineScope.coroutineContext) {
      fetchTokens(request.header("X-API-Key") ?: "")
    }
    // When tokens is null or lacks an entry for a source, that header keeps its old value, yet the
    // request is still resent once with the RETRY marker.
    val builder = request.newBuilder()
    // Only the token headers the original request carried are refreshed.
    if (request.header("Access-Token-Host") != null && tokens != null) {
      tokens[AuthSource.HOST]?.run {
        builder.header("Access-Token-Host", accessToken)
      }
    }
    if (request.header("Access-Token-Archtics") != null && tokens != null) {
      tokens[AuthSource.ARCHTICS]?.run {
        builder.header("Access-Token-Archtics", accessToken)
      }
    }
    return builder.header("RETRY", "false").build()
  }

  private suspend fun fetchTokens(apiKey: String): Map<AuthSource, AuthToken?>? {
    val parentComponent = AuthSessionRegistry.clients[apiKey]
    // Null, when nothing is registered for the key, also fails this check.
    if (parentComponent !is ModernAccountsComponent) {
      Logger2.error("ParentComponent configured wrong")
      return null
    }
    return ModernAccountsTokenRefreshWrapper(
        parentComponent.getCheckoutSubcomponent()
    ).fetchTokens(configuration)
  }
}
