/*
 * Turns modern-accounts data and a language into a backend-specific OAuth authorization URL. Each
 * implementation asks the shared AuthUrlBuilder for query parameters under its own key, then joins
 * them onto its own path.
 */
package app.auth4

import com.dranotix.authenticationsdk.ModernAccountsData
import javax.inject.Inject

interface LoginUrlBuilder {
    fun buildLoginUrl(modernAccountsData: ModernAccountsData, language: String): String

    /**
     * Builds the login URL for the host backend.
     */
    class HostLoginUrlBuilder @Inject constructor(
        private val urlQueryBuilder: AuthUrlBuilder
    ) : LoginUrlBuilder {
        /**
         * The "login" key and the root authorization path select the host flavour, and the
         * parameter map goes straight to buildUrl.
         */
        override fun buildLoginUrl(modernAccountsData: ModernAccountsData, language: String): String {
            val params: Map<String, String> = urlQueryBuilder.buildAuthParams("login", modernAccountsData, language)
            return urlQueryBuilder.buildUrl("/as/authorization.oauth2", params)
        }
    }

    class ArchticsLoginUrlBuilder @Inject constructor(
        private val urlQueryBuilder: AuthUrlBuilder
    ) : LoginUrlBuilder {
        /**
         * Same flow as the host builder, but with the "archticslogin" key and a path under
         * /archtics, so the two differ only in these strings.
         */
        override fun buildLoginUrl(modernAccountsData: ModernAccountsData, language: String): String {
            val params: Map<String, String> = urlQueryBuilder.buildAuthParams("archticslogin", modernAccountsData, language)
            return urlQueryBuilder.buildUrl("/archtics/as/authorization.oauth2", params)
        }
    }
}
