/*
 * Maps each deployment environment to the auth hostname it should use, with five environments
 * sharing three constant hosts.
 */
package auth.mfa

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment

/**
 * Resolves the auth hostname for a given Ticketmaster deployment environment.
 */
internal class AuthHostResolver {
    /**
     * The when has no else branch, so a new environment value will not compile until it is mapped
     * here.
     */
    fun resolveAuthHost(environment: TMXDeploymentEnvironment): String =
        when (environment) {
            TMXDeploymentEnvironment.Production,
            TMXDeploymentEnvironment.Staging,
            -> AUTH_HOST_PRODUCTION

            TMXDeploymentEnvironment.Preproduction -> AUTH_HOST_PREPRODUCTION

            TMXDeploymentEnvironment.Development,
            TMXDeploymentEnvironment.Test,
            -> AUTH_HOST_DEFAULT
        }

    private companion object {
        const val AUTH_HOST_PRODUCTION = "auth.dranotix.com"
        const val AUTH_HOST_PREPRODUCTION = "auth.tmus.preprod.ticketmaster.net"
        const val AUTH_HOST_DEFAULT = "auth-qa.nonprod.ticketmaster.net"
    }
}
