/*
 * Maps every environment to one of two fixed UK auth base URLs, each ending in a slash.
 */
package app.auth.endpoints

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

class UkAuthUrls {
    fun urlFor(environment: TMXDeploymentEnvironment) =
        when (environment) {
            TMXDeploymentEnvironment.Production -> prodUrl()
            // Staging shares the production URL here, unlike the US table.
            TMXDeploymentEnvironment.Staging -> prodUrl()
            TMXDeploymentEnvironment.Preproduction -> preprodUrl()
            // Development and Test both fall back to preproduction.
            TMXDeploymentEnvironment.Development -> preprodUrl()
            TMXDeploymentEnvironment.Test -> preprodUrl()
        }

    private fun prodUrl() = "https://app.ticketmaster.co.uk/tmx-prod/v1/"

    private fun preprodUrl() = "https://app.ticketmaster.co.uk/tmx-preprod/v1/"

    companion object
}
