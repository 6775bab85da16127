/*
 * Immutable snapshot of sign-in state: whether it is in progress, whether it has finished, an
 * error flag and the token data. The defaults describe an idle state holding an empty
 * AccessTokenData.
 */
package app.login

import com.dranotix.authenticationsdk.AccessTokenData

data class LoginState(
    val signInInProgress: Boolean = false,
    val finish: Boolean = false,
    val error: Boolean = false,
    val accessTokenData: AccessTokenData = AccessTokenData()
) {
    override fun toString(): String =
        "LoginScreen(siginInProgress=$signInInProgress, finish=$finish, error=$error, accessTokenData=$accessTokenData)"
}
