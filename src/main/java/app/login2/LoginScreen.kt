/*
 * Immutable login screen state: pre-screen shown, finished, error flag and access token data.
 */
package app.login2

import com.dranotix.authenticationsdk.AccessTokenData

data class LoginScreen(
    val showPreScreen: Boolean = true,
    val finish: Boolean = false,
    val error: Boolean = false,
    val accessTokenData: AccessTokenData = AccessTokenData(),
)
