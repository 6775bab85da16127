/*
 * Builds one GoogleAnalyticsQuery from a GoogleAnalyticsConfiguration, copying only the fields
 * that are set and, for strings, non-blank. It then flattens the query to a map, adds three app
 * identifiers, and sends the map through the shared GoogleAnalyticsService in a coroutine. The
 * result comes back through callbacks: onSuccess receives the exact map that was sent, and onFail
 * receives nothing. Each tracker owns its own IO scope, while all trackers share one service.
 */
package com.dranotix.analytics.google

import com.dranotix.voltron.datamodel.query.GoogleAnalyticsQuery
import analytics.GoogleAnalyticsConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class GoogleAnalyticsTracker {
    private val analyticsService = GoogleAnalyticsService.getInstance()
    /**
     * SupervisorJob keeps the scope usable after one launched send fails, so later trackData calls
     * still run.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    fun trackData(
        configuration: GoogleAnalyticsConfiguration,
        onSuccess: (Map<String, String>) -> Unit,
        onFail: () -> Unit,
    ) {
        val queryBuilder = GoogleAnalyticsQuery.builder()
        // This is only a default, because the later setAppVersion call below wins whenever
        // clientAppVersion is non-blank.
        queryBuilder.setAppVersion("1.0.2")
        if (!configuration.artistName.isNullOrBlank()) {
            queryBuilder.setArtistName(configuration.artistName)
        }
        if (!configuration.venueName.isNullOrBlank()) {
            queryBuilder.setVenueName(configuration.venueName)
        }
        if (!configuration.productAction.isNullOrBlank()) {
            queryBuilder.setProductAction(configuration.productAction)
        }
        if (!configuration.venueId.isNullOrBlank()) {
            queryBuilder.setVenueIdentifier(configuration.venueId)
        }

        if (!configuration.artistId.isNullOrBlank()) {
            queryBuilder.setArtistIdentifier(configuration.artistId)
        }

        if (!configuration.eventId.isNullOrBlank()) {
            queryBuilder.setEventID(configuration.eventId)
        }

        if (!configuration.eventDate.isNullOrBlank()) {
            queryBuilder.setStartDate(configuration.eventDate)
        }
        configuration.screenName?.let {
            queryBuilder.setScreenName(it.getValue())
        }

        if (!configuration.clientAppVersion.isNullOrBlank()) {
            queryBuilder.setAppVersion(configuration.clientAppVersion)
        }

        if (!configuration.transactionId.isNullOrBlank()) {
            queryBuilder.setTransactionID(configuration.transactionId)
        }
        configuration.transactionRevenue?.let {
            queryBuilder.setTransactionRevenue(it)
        }

        // A product becomes a single-item product list, and the product's currency sets the
        // currency code for the whole query.
        configuration.product?.let {
            val product = GoogleAnalyticsQuery.Product.builder()
                .setProductName(it.getName())
                .setProductID(it.getId())
                .setQuantity(it.getQuantity())
                .setFees(it.getFeeTotal())
                .setTicketType(it.ticketType)
                .setUnitPrice(it.getBasePrice())
                .setMajorCategory(it.majorCategory)
                .build()

            queryBuilder.setCurrencyCode(it.getCurrency())
            queryBuilder.setProducts(listOf(product))
        }

        // The three identifiers are put after build, so they replace any entries with the same
        // keys that the builder produced.
        val queryMap = queryBuilder.build().queryMap()
        queryMap["aiid"] = configuration.clientAppID
        queryMap["aid"] = configuration.sdkAppID
        queryMap["an"] = configuration.clientAppName

        // Callbacks run on an IO dispatcher thread, not on the caller's thread, and a null
        // response counts as a failure.
        scope.launch {
            val res = analyticsService.sendTrackData(queryMap)
            if (res?.hasSucceeded() == true) {
                onSuccess(queryMap)
            } else {
                onFail()
            }
        }
    }
}
