/*
 * Retries an OkHttp request that got an authentication challenge by fetching fresh federated
 * tokens and resending it with an Access-Token-Archtics header. authenticate blocks on
 * fetchTokens, which looks up the session registered under the request's X-API-Key header and
 * refreshes through FederatedTokenRefreshWrapper. A missing component or token makes it return
 * null, which tells OkHttp to stop and hand back the response.
 */
package com.dranotix.authenticationsdk.internal.networking

import auth.injection.AuthSessionRegistry
import auth.injection.FederatedComponent
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import logging.Logger2
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class FederatedAuthenticator(
  private val coroutineScope: CoroutineScope,
  private val configuration: TMApigeeConfig
) :
  Authenticator {

  override fun authenticate(route: Route?, response: Response): Request? {
    val request = response.request
    // A request that already carries the retry marker is not retried again.
    if (request.header("RETRY") != null) return null

    // Blocks the OkHttp thread until the suspend refresh finishes, running it in the scope's
    // context; a null map ends the retry.
    val tokens = runBlocking(coroutineScope.coroutineContext) {
      fetchTokens(request.header("X-API-Key") ?: "")
    } ?: return null
    val archticsToken = tokens[AuthSource.ARCHTICS] ?: return null
    return request.newBuilder()
      .header("Access-Token-Archtics", archticsToken.accessToken)
      .header("RETRY", "false")
      .build()
  }

  private suspend fun fetchTokens(apiKey: String): Map<AuthSource, AuthToken?>? {
    val parentComponent = AuthSessionRegistry.clients[apiKey]
    if (parentComponent !is FederatedComponent) {
      Logger2.error("ParentComponent is wrong configured")
      return null
    }
    val wrapper = FederatedTokenRefreshWrapper(parentComponent.getLoginSubcomponent())
    return wrapper.fetchTokens(configuration)
  }
}
