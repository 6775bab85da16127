/*
 * Builds the HTTP request headers for auth calls from an injected device id and API key, plus
 * values given on each call. Each call returns a new mutable map, so a caller can add or change
 * entries without touching other requests.
 */
package app.auth4

import javax.inject.Inject

class HeaderProvider @Inject constructor(
    private val uniqueId: String,
    private val apiKey: String
) {
    /**
     * Optional ids default to empty strings, so their headers are still sent, with an empty value,
     * when the caller leaves them out.
     */
    fun buildHeaders(
        identityProvider: String,
        language: String,
        clientId: String = "",
        placementId: String = "",
        integratorId: String = ""
    ): MutableMap<String, String> {
        // identityProvider fills both the service and clientType headers; the SDK header is a fixed
        // string.
        return mutableMapOf(
            "Accept" to "application/json",
            "Accept-Language" to language,
            "X-API-Key" to apiKey,
            "X-Tmx-Client-SDK" to "Android v3.2.2",
            "X-Tmx-Device-Id" to uniqueId,
            "x-tmx-Service" to identityProvider,
            "clientType" to identityProvider,
            "x-tmx-client-id" to clientId,
            "x-tmx-placement-id" to placementId,
            "x-tmx-integrator-id" to integratorId
        )
    }
}
