/*
 * Shared by the Federated, ModernAccounts and SportXR components: theme colors plus
 * authentication-builder configuration.
 */
package auth.injection

import com.dranotix.authenticationsdk.TMAuthentication

interface AuthComponentBase {
    fun getAuthenticationColors(): TMAuthentication.ThemeColors
    fun configureBuilder(builder: TMAuthentication.Builder)
}
