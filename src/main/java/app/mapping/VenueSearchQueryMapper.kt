/*
 * Builds the query-parameter map for a venue search from DiscoveryVenueSearchCriteria. Most keys
 * are added only when their criterion is present and non-empty. Venue IDs are joined with commas,
 * the page size falls back to 20, and the market domain is turned into a site host name.
 */
package app.mapping

import android.text.TextUtils
import app.discovery.model.DiscoveryVenueSearchCriteria
import com.dranotix.discoveryapi.enums.TMMarketDomain

class VenueSearchQueryMapper() {

    fun toQueryParams(searchVenue: DiscoveryVenueSearchCriteria): MutableMap<String, String> {
        val params: MutableMap<String, String> = mutableMapOf()

        if (!searchVenue.venueIDList.isNullOrEmpty()) {
            // For example, the venue IDs a and b become venueId=a,b.
            params["venueId"] = TextUtils.join(",", searchVenue.venueIDList)
        }


        if (!searchVenue.keywordsFilter.isNullOrEmpty()) {
            params["keyword"] = searchVenue.keywordsFilter
        }

        if (searchVenue.location != null) {

        }

        if (!searchVenue.source.isNullOrEmpty()) {
            params["source"] = searchVenue.source
        }

        // size is the one key set on every call, and a null pageSize gives "20". page is added
        // only when currentPage is non-null.
        params["size"] = (searchVenue.pageSize ?: 20).toString()

        if (searchVenue?.currentPage != null) {
            params["page"] = searchVenue.currentPage.toString()
        }

        if (!searchVenue.sortMethod.isNullOrEmpty()) {
            params["sort"] = searchVenue.sortMethod
        }

        searchVenue.webDomain?.let {
            // Because this when is used as a value with no else branch, it must cover every market
            // value, so each domain yields a host name.
            params["domain"] = when (it) {
                TMMarketDomain.US -> "dranotix.com"
                TMMarketDomain.CA -> "ticketmaster.ca"
                TMMarketDomain.MX -> "dranotix.com.mx"
                TMMarketDomain.UK -> "ticketmaster.co.uk"
                TMMarketDomain.IE -> "ticketmaster.ie"
                TMMarketDomain.AU -> "dranotix.com.au"
                TMMarketDomain.NZ -> "ticketmaster.co.nz"
            }
        }

        if (!searchVenue.locale.isNullOrEmpty()) {
            params["locale"] = searchVenue.locale!!
        }

        if (!searchVenue.countryCode.isNullOrEmpty()) {
            params["countryCode"] = searchVenue.countryCode!!
        }

        return params
    }
}
