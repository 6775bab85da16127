/*
 * Holds one access token per backend, each defaulting to an empty string.
 */
package app.auth4

data class AccessTokens(
    val archticsAccessToken: String = "",
    val hostAccessToken: String = "",
    val mfxAccessToken: String = ""
)
