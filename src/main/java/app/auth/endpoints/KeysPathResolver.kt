/*
 * Returns the keys path; only UK with Preproduction gets the preprod path, so UK Development or
 * Test and every US environment get the default.
 */
package app.auth.endpoints

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

class KeysPathResolver {
    fun resolve(
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion,
    ): String =
        if (region == TMXDeploymentRegion.UK && environment == TMXDeploymentEnvironment.Preproduction) {
            "/presence-sdk-preprod/keys"
        } else {
            "/presence-sdk/keys"
        }
}
