/*
 * Resolves the auth base URL by region, then by environment: each call builds a new UK or US URL
 * table and asks it for that environment.
 */
package app.auth.endpoints

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

class AuthUrlResolver {
    fun urlFor(
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion,
    ) = when (region) {
        TMXDeploymentRegion.UK -> UkAuthUrls().urlFor(environment)
        TMXDeploymentRegion.US -> UsAuthUrls().urlFor(environment)
    }

    companion object
}
