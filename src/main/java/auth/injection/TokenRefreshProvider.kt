/*
 * Exposes a graph's TokenFetcher; each login-flow component binds its own implementation.
 */
package auth.injection

import app.auth.TokenFetcher

interface TokenRefreshProvider {
    fun getTokenRefreshWrapper(): TokenFetcher
}
