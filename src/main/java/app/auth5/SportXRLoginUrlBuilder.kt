/*
 * Builds the SportXR login URL for an authorization-code flow with PKCE. buildLoginRequest makes a
 * random verifier and derives its challenge, then collects the parameters and encodes them into
 * the login page's ReturnUrl. It returns the URL with the state and the verifier, and each call
 * creates a new state, nonce and verifier.
 */
package app.auth5

import android.util.Base64
import androidx.annotation.VisibleForTesting
import com.dranotix.authenticationsdk.SportXR
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.random.asKotlinRandom

class SportXRLoginUrlBuilder @Inject constructor(
    private val sportXR: SportXR
) {

    data class Data(val url: String, val state: String, val codeVerifier: String)

    /**
     * Optional SportXR settings are added only when non-null. mutableMapOf keeps insertion order,
     * so the query order is fixed.
     */
    private fun buildAuthorizationParams(codeVerifier: String) =
        mutableMapOf("response_type" to "code").apply {
            sportXR.consumerKey?.let { this["client_id"] = it }
            sportXR.redirectScheme?.let { this["redirect_uri"] = it }
            sportXR.scope?.let { this["scope"] = it }
            this["state"] = generateRandomString()
            this["code_challenge"] = codeChallenge(codeVerifier)
            this["code_challenge_method"] = "S256"
            this["nonce"] = generateRandomString()
            sportXR.tenantId?.let {
                this["acr_values"] = it
            }

        }

    // PKCE S256 challenge: URL-safe Base64 of the SHA-256 digest, without padding
    private fun codeChallenge(codeVerifier: String) =
        MessageDigest
            .getInstance("SHA-256")
            .run {
                update(codeVerifier.toByteArray())
                digest()
            }
            .run {
                android.util.Base64.encodeToString(
                    this,
                    android.util.Base64.NO_PADDING or
                        android.util.Base64.NO_WRAP or
                        android.util.Base64.URL_SAFE
                )
            }

    /**
     * 64 random bytes encode to 86 URL-safe characters without padding, inside the 43 to 128
     * characters that PKCE allows.
     */
    private fun generateCodeVerifier() =
        ByteArray(64)
            .apply {
                SecureRandom().nextBytes(this)
            }
            .run {
                Base64.encodeToString(
                    this,
                    Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
                )
            }

    /**
     * Draws 16 characters from 62 letters and digits, using a secure random source.
     */
    private fun generateRandomString(): String {

        val charPool = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        val random = SecureRandom().asKotlinRandom()
        return (1..16)
            .map { random.nextInt(0, charPool.size) }
            .map { charPool[it] }
            .joinToString("")
    }

    fun buildLoginRequest(): Data {


        val codeVerifier = generateCodeVerifier()

        val params: Map<String, String> = buildAuthorizationParams(codeVerifier)
        val encodedParams: String = encodeQuery(params)
        // The query is encoded once, so '&' and '=' become %26 and %3D and stay inside ReturnUrl.
        // No slash is added after host.
        val url: String = "${sportXR.host}Account/Login?ReturnUrl=%2Fconnect%2Fauthorize%2Fcallback%3F$encodedParams"
        return Data(url, params["state"] ?: "", codeVerifier)

    }

    /**
     * URLEncoder form-encodes spaces as '+', and a literal '+' is already %2B, so the replace
     * changes only spaces: "scope=a b" becomes scope%3Da%20b.
     */
    @VisibleForTesting
    fun encodeQuery(pathMap: Map<String, String>) =
        URLEncoder.encode(pathMap.buildUrlPath(), "utf-8")
            .replace("+", "%20")
}
