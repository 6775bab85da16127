package cookies

import com.dranotix.discoveryapi.enums.TMMarketDomain

/** Stores the sign-in cookies that the ticketing web pages read, per market domain. */
interface CookieRepository {
    /** The SOTC cookie that the checkout pages read. */
    suspend fun saveCheckoutCookie(domain: TMMarketDomain, value: String)

    /** The device verification (ma.dvt) cookie of a passed MFA check. */
    suspend fun saveMFACookie(domain: TMMarketDomain, value: String)
}
