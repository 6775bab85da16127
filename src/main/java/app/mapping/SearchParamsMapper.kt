/*
 * Builds the query-parameter map for an attraction search from DiscoveryAttractionSearchCriteria.
 * Each optional criterion is added only when present, and strings and lists must also be
 * non-empty. Lists are comma-joined with TextUtils.join, numbers are turned into strings, and the
 * market domain enum is translated to a host name. Page size is the only parameter with a default.
 */
package app.mapping

import android.text.TextUtils
import app.discovery.model.DiscoveryAttractionSearchCriteria
import com.dranotix.discoveryapi.enums.TMMarketDomain

class SearchParamsMapper {
    fun toQueryMap(searchAttraction: DiscoveryAttractionSearchCriteria): Map<String, String> =



        mutableMapOf<String, String>().apply {
            // For example, the ids [a, b] become attractionId=a,b, and an empty list adds no
            // entry.
            searchAttraction.attractionIDList?.takeIf { it.isNotEmpty() }?.let {
                put("attractionId", TextUtils.join(",", it))
            }



            searchAttraction.keywordsFilter?.takeIf { it.isNotEmpty() }?.let {
                put("keyword", it)
            }

            searchAttraction.source?.takeIf { it.isNotEmpty() }?.let {
                put("source", it)
            }

            // Together with the null check below, this makes size always present: a pageSize of 50
            // gives "50" and a null pageSize gives "20".
            searchAttraction.pageSize?.let {
                put("size", "${it}")


            }
            if (searchAttraction.pageSize==null) {
                put("size", 20.toString())
            }
            // page has no default and is left out when currentPage is null.
            searchAttraction.currentPage?.let {
                put("page", "$it")
            }

            searchAttraction.sortMethod?.takeIf { it.isNotEmpty() }?.let {
                put("sort", it)
            }

            searchAttraction.classificationIdentifiers?.takeIf { it.isNotEmpty() }?.let {
                put("classificationId", TextUtils.join(",", it))
            }
            if (searchAttraction.webDomain != null) {
                put(
                    "domain", when (searchAttraction.webDomain) {
                        TMMarketDomain.US -> "dranotix.com"
                        TMMarketDomain.CA -> "ticketmaster.ca"
                        TMMarketDomain.MX -> "dranotix.com.mx"
                        TMMarketDomain.UK -> "ticketmaster.co.uk"
                        TMMarketDomain.IE -> "ticketmaster.ie"
                        TMMarketDomain.AU -> "dranotix.com.au"
                        TMMarketDomain.NZ -> "ticketmaster.co.nz"
                    }
                )
            }

        }



}
