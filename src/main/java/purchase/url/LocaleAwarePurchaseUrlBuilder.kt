/*
 * Builds an https purchase URL for one event from a purchase-website configuration. DomainMapper
 * supplies the host for the configured market, and the path is event/<id>. Query parameters follow
 * in a fixed order: lang from localeTag, f_app, the flags the configuration switches on, trimmed
 * camefrom and did codes, then the extra parameters. localeTag reads the JVM default locale on
 * every call.
 */
package purchase.url

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import java.net.URI
import java.util.Locale
import okhttp3.HttpUrl
import domain.DomainMapper

class LocaleAwarePurchaseUrlBuilder(private val domainMapper: DomainMapper) {

    /**
     * Rewrites "US" to "MX" only for the MX host. Both the check and the replace are
     * case-sensitive, and every occurrence in the tag is replaced.
     */
    private fun localeTag(configuration: TMPurchaseWebsiteConfiguration): String {
        val systemLocale = Locale.getDefault().toString()
        // With default locale en_US and host type MX the tag becomes en_MX; en_US with any other
        // host, or fr_FR with MX, is returned unchanged.
        return if (systemLocale.contains("US") && configuration.hostType == TMMarketDomain.MX) {
            systemLocale.replace("US", "MX")
        } else {
            systemLocale
        }
    }

    /**
     * The path id is pathEventId when it is non-empty; null or "" falls back to the
     * configuration's eventId.
     */
    fun buildUri(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        pathEventId: String?,
    ): URI {
        val host = domainMapper.toHost(tmPurchaseWebsiteConfiguration.hostType)

        val httpUrlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host(host)
            .apply {
                addPathSegment("event")

                // If there's an eventId in the path, use that (instead of tmPurchaseWebsiteConfiguration.eventId)
                addPathSegment(
                    if (pathEventId.isNullOrEmpty()) tmPurchaseWebsiteConfiguration.eventId else pathEventId
                )

                addQueryParameter("lang", localeTag(tmPurchaseWebsiteConfiguration))
                addQueryParameter("f_app", "true")
                if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
                    addQueryParameter("awtrc", "true")
                }
                if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
                    addQueryParameter("f_nfltm", "true")
                }
                // Emptiness is checked before trimming, so a code of only spaces still adds
                // camefrom, with an empty value.
                tmPurchaseWebsiteConfiguration.cameFromCode
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { addQueryParameter("camefrom", it.trim()) }

                if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding) {
                    addQueryParameter("landing", "s")
                }

                tmPurchaseWebsiteConfiguration.discreteId
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { addQueryParameter("did", it.trim()) }

                // These go after the fixed parameters; addQueryParameter appends, so a key already
                // set earlier produces a second entry instead of replacing it.
                if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
                    tmPurchaseWebsiteConfiguration.additionalURLParameters.forEach { entry ->
                        addQueryParameter(entry.key, entry.value)
                    }
                }
            }

        return httpUrlBuilder.build().toUri()
    }
}
