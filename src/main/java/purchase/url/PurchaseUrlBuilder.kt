/*
 * Builds an https purchase URL for one event, with its host from DomainMapper and the path
 * event/<id>. lang comes from the preferredLocale of the default locale. Three app-view parameters
 * are always sent, followed by the optional flags, the camefrom and did codes, and the extra
 * parameters.
 */
package purchase.url

import app.discovery3.preferredLocale
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import java.net.URI
import java.util.Locale
import okhttp3.HttpUrl
import domain.DomainMapper

class PurchaseUrlBuilder(private val domainMapper: DomainMapper) {

    /**
     * A null or empty pathEventId falls back to the configuration's eventId; any other value is
     * used as given.
     */
    fun buildUri(
        tmPurchaseWebsiteConfiguration: TMPurchaseWebsiteConfiguration,
        pathEventId: String?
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

                addQueryParameter("lang", Locale.getDefault().preferredLocale)
                // These three parameters are added to every URL whatever the configuration holds;
                // f_appview_version is always the string "4".
                addQueryParameter("f_display_landing_popup", "false")
                addQueryParameter("f_appview", "true")
                addQueryParameter("f_appview_version", "4")
                if (tmPurchaseWebsiteConfiguration.showResaleMessageBanner) {
                    addQueryParameter("awtrc", "true")
                }
                if (tmPurchaseWebsiteConfiguration.showNFLBranding) {
                    addQueryParameter("f_nfltm", "true")
                }
                tmPurchaseWebsiteConfiguration.cameFromCode
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { addQueryParameter("camefrom", it.trim()) }

                if (tmPurchaseWebsiteConfiguration.showResaleSoftLanding) {
                    addQueryParameter("landing", "s")
                }

                // As with camefrom, emptiness is tested before trimming, so a whitespace-only
                // discreteId still adds did, with an empty value.
                tmPurchaseWebsiteConfiguration.discreteId
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { addQueryParameter("did", it.trim()) }

                // Extra parameters are appended last and never replace earlier keys, so a repeated
                // key appears twice in the query.
                if (tmPurchaseWebsiteConfiguration.additionalURLParameters.isNotEmpty()) {
                    tmPurchaseWebsiteConfiguration.additionalURLParameters.forEach { entry ->
                        addQueryParameter(entry.key, entry.value)
                    }
                }
            }

        return httpUrlBuilder.build().toUri()
    }
}
