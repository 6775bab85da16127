/*
 * Builds authorization request URLs. The deployment environment chooses the host, buildUrl joins
 * that host with a path and query parameters, and buildAuthParams supplies the parameter map for a
 * code-flow login that redirects back through the app's scheme.
 */
package app.auth4

import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import java.util.UUID
import javax.inject.Inject

class AuthUrlBuilder @Inject constructor(
    private val uniqueId: String,
    private val environment: TMXDeploymentEnvironment
) {
    /**
     * Production and Staging share one host, as do Preproduction and Test. Because this when has
     * no else branch, it stops compiling if a new environment variant is added.
     */
    private fun baseUrlFor(env: TMXDeploymentEnvironment) =
        when (env) {
            is TMXDeploymentEnvironment.Production,
            is TMXDeploymentEnvironment.Staging -> "https://auth.dranotix.com"
            is TMXDeploymentEnvironment.Preproduction,
            is TMXDeploymentEnvironment.Test -> "https://auth.tmus.preprod.ticketmaster.net"
            is TMXDeploymentEnvironment.Development -> "https://auth-qa.nonprod.ticketmaster.net"
        }

    fun buildUrl(path: String, params: Map<String, String>): String {
        return StringBuilder(baseUrlFor(environment) + path).apply {
            // The first entry gets '?' and later ones get '&'. For example, path "/a" with x=1 and
            // y=2 yields host + "/a?x=1&y=2". An empty map leaves the URL without any query
            // string.
            params.entries.forEachIndexed { index, (key, value) ->
                if (index == 0) append('?') else append('&')
                append(key).append('=').append(value)
            }
        }.toString()
    }

    /**
     * Each call creates a new random state value. Null optional fields are still sent, but as keys
     * with empty values.
     */
    fun buildAuthParams(
        specificSchemeSuffix: String,
        modernAccountsData: ModernAccountsData,
        language: String
    ) = mapOf(
        "redirect_uri" to modernAccountsData.redirectScheme + "://" + specificSchemeSuffix,
        "response_type" to "code",
        "state" to UUID.randomUUID().toString(),
        "scope" to modernAccountsData.scope.toString(),
        "lang" to language,
        "client_id" to modernAccountsData.clientId,
        "integratorId" to modernAccountsData.integratorId.orEmpty(),
        "placementId" to modernAccountsData.placementId.orEmpty(),
        "visualPresets" to modernAccountsData.visualPresets.orEmpty(),
        "intSiteToken" to modernAccountsData.siteToken.orEmpty(),
        "hideLeftPanel" to "true",
        "deviceId" to uniqueId
    )
}
