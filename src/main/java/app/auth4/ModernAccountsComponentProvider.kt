/*
 * Chooses which login injector to build from the backend entries present in ModernAccounts.
 * buildComponent tries archtics, then host, then mfx. buildFallbackComponent skips archtics and
 * tries host, then mfx. Both return null when none of the entries they check is set.
 */
package app.auth4

import accounts.LoginComponent
import com.dranotix.authenticationsdk.ModernAccounts

class ModernAccountsComponentProvider(
    private val dependencyCreator: LoginComponent,
    private val modernAccounts: ModernAccounts
) {
    /**
     * The order sets the priority: when both archtics and host are present, only the archtics
     * builder is used, and the others are never built.
     */
    fun buildComponent(): LoginComponent.LoginScreenInjector? {
        return when {
            modernAccounts.archtics != null -> {
                dependencyCreator.architcsLoginBuilder.setData(modernAccounts.archtics!!).build()
            }

            modernAccounts.host != null -> {
                dependencyCreator.hostLoginBuilder.setData(modernAccounts.host!!).build()
            }

            modernAccounts.mfx != null -> {
                dependencyCreator.mfxLoginBuilder.setData(modernAccounts.mfx!!).build()
            }

            else -> null
        }
    }

    /**
     * Because archtics is never checked here, a ModernAccounts holding only archtics yields null.
     */
    fun buildFallbackComponent(): LoginComponent.LoginScreenInjector? {
        return when {
            modernAccounts.host != null -> {
                dependencyCreator.hostLoginBuilder.setData(modernAccounts.host!!).build()
            }

            modernAccounts.mfx != null -> {
                dependencyCreator.mfxLoginBuilder.setData(modernAccounts.mfx!!).build()
            }

            else -> null
        }
    }
}
