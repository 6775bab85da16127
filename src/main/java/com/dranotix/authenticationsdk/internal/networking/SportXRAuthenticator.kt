/*
 * Retries an OkHttp request after an authentication challenge by refreshing tokens through the
 * wrapper held in a shared RefreshTokenHolder, then resending the request with an
 * access-token-sportxr header. No API key is consulted. If the holder has no wrapper, the refresh
 * gives no map, or the map lacks a SportXR token, authenticate returns null and OkHttp returns the
 * original response.
 */
package com.dranotix.authenticationsdk.internal.networking

import auth.session.RefreshTokenHolder
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import com.dranotix.authenticationsdk.TMApigeeConfig
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

internal class SportXRAuthenticator(
  private val coroutineScope: CoroutineScope,
  private val configuration: TMApigeeConfig,
  private val refreshTokenContainer: RefreshTokenHolder
) :
  Authenticator {

  override fun authenticate(route: Route?, response: Response): Request? {
    val request = response.request
    // A request that already carries the retry marker is not retried again.
    if (request.header("RETRY") != null) return null
    val tokens = runBlocking(coroutineScope.coroutineContext) {
      fetchTokens()
    } ?: return null
    val archticsToken = tokens[AuthSource.SPORTXR] ?: return null
    return request.newBuilder()
      .header("access-token-sportxr", archticsToken.accessToken)
      .header("RETRY", "false")
      .build()
  }

  private suspend fun fetchTokens(): Map<AuthSource, AuthToken?>? {
    return refreshTokenContainer.refreshTokenWrapper?.fetchTokens(configuration)
  }
}
