package auth.session

import app.auth.TokenFetcher

/**
 * Holds the current refresh token wrapper.
 */
class RefreshTokenHolder(
    var refreshTokenWrapper: TokenFetcher? = null
)
