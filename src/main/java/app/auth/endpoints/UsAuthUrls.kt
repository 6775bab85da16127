/*
 * Maps every environment to a US auth base URL: production comes from an app string resource, the
 * others are fixed strings.
 */
package app.auth.endpoints

import com.belravel.nba.warriors.R
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.google.firebase.FirebaseApp

class UsAuthUrls {
    fun urlFor(environment: TMXDeploymentEnvironment) =
        when (environment) {
            TMXDeploymentEnvironment.Production -> prodUrl()
            // Staging goes to the test host's prod path, while Development and Test go to its
            // preprod path.
            TMXDeploymentEnvironment.Staging -> testProdUrl()
            TMXDeploymentEnvironment.Preproduction -> preprodUrl()
            TMXDeploymentEnvironment.Development -> testPreprodUrl()
            TMXDeploymentEnvironment.Test -> testPreprodUrl()
        }

    /**
     * FirebaseApp.getInstance throws if the default app is not yet initialized, so this lookup
     * must run after Firebase starts.
     */
    private fun prodUrl() = FirebaseApp.getInstance().applicationContext.getString(R.string.tickets_auth_base_url)

    private fun testProdUrl() = "https://livenation-test.apigee.net/tmx-prod/v1/"

    private fun preprodUrl() = "https://app.dranotix.com/tmx-preprod/v1/"

    private fun testPreprodUrl() = "https://livenation-test.apigee.net/tmx-preprod/v1/"

    companion object
}
