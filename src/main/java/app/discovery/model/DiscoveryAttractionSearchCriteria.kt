/*
 * Optional filters for an attraction search, each defaulting to null so a caller sets only what it
 * needs; page fields are nullable Ints.
 */
package app.discovery.model

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryAttractionSearchCriteria(
    val attractionIDList: List<String>? = null,
    val keywordsFilter: String? = null,
    val source: String? = null,
    val pageSize: Int? = null,
    val currentPage: Int? = null,
    val sortMethod: String? = null,
    val classificationIdentifiers: List<String>? = null,
    val webDomain: TMMarketDomain? = null,
    val locale: String? = null,
)
