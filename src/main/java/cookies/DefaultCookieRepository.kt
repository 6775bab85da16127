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
    override suspend fun storeCookie(domain: TMMarketDomain, value: String) {
        cookieLocalDataSource.saveCookie(
            domainMapper.map(domain),
            value
        )
    }

    /**
     * Maps the domain the same way as storeCookie, so both target the same stored entry.
     */
    override suspend fun removeCookie(domain: TMMarketDomain, value: String) {
        cookieLocalDataSource.deleteCookie(
            domainMapper.map(domain), value
        )
    }
}
