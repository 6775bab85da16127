package cookies

import com.dranotix.discoveryapi.enums.TMMarketDomain
import domain.DomainMapper
import app.cookies.CookieLocalDataSource

class DefaultCookieRepository(
    private val cookieLocalDataSource: CookieLocalDataSource,
    private val domainMapper: DomainMapper
) : CookieRepository {

    /**
     * The domain goes through domainMapper before saving, so stored cookies are keyed by the
     * mapped value.
     */
    override suspend fun saveMFACookie(domain: TMMarketDomain, value: String) {
        cookieLocalDataSource.setMaCookies(
            listOf(domainMapper.map(domain)),
            value
        )
    }

    /**
     * Maps the domain the same way as saveMFACookie, so both cookies go to the same host.
     */
    override suspend fun saveCheckoutCookie(domain: TMMarketDomain, value: String) {
        cookieLocalDataSource.setSotcCookies(
            listOf(domainMapper.map(domain)), value
        )
    }
}
