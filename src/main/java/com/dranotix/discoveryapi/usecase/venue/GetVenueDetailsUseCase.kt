/*
 * Looks up a venue by the id in an EventDetailsRequest, picking one of two service endpoints from
 * the form of the id, and maps the reply into a DiscoveryVenue inside UseCaseResult. doExecute
 * inspects the id, and each private fetcher reads the market parameters and passes the id and
 * extension to its endpoint. On success, the fetcher hands the market and a venue body to
 * venueMapper. On failure, it returns Failure with the error body text and a null value.
 */
package com.dranotix.discoveryapi.usecase.venue

import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.VenueMapper
import discovery.request.EventDetailsRequest
import androidx.core.text.isDigitsOnly

class GetVenueDetailsUseCase(
    venueRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    coroutineDispatcher: CoroutineDispatcher
): SuspendUseCase<EventDetailsRequest, DiscoveryVenue>(coroutineDispatcher) {
    private val venueService = venueRepository

    override suspend fun doExecute(request: EventDetailsRequest): UseCaseResult<DiscoveryVenue> {
        // An id made only of digits, such as "12345", takes the legacy lookup, while one
        // containing any other character, such as "abc12", takes the discovery lookup.
        val venue = if (request.id.isDigitsOnly()){
                getVenueWithLegacyId(request)
            }
            else {
                getVenueWithDiscoveryId(request)
            }
        return venue
    }

    private suspend fun getVenueWithDiscoveryId(
        request: EventDetailsRequest
    ): UseCaseResult<DiscoveryVenue> {
        val marketParams = request.market
        val response = venueService.getDiscoveryVenueDetails(
            request.id,
            marketParams.discoveryExtension
        )
        return if (response.isSuccessful) {
            // The body goes to mapVenue without a null check, and null fills the third argument on
            // this path.
            UseCaseResult.Success(
                venueMapper.mapVenue(marketParams.discoveryMarket, response.body(), null)
            )
        } else
            UseCaseResult.Failure(
                throwable = Throwable("${response.errorBody()?.string()}"),
                value = null
            )
    }

    private suspend fun getVenueWithLegacyId(
        request: EventDetailsRequest
    ): UseCaseResult<DiscoveryVenue> {
        val marketParams = request.market
        // The same id and extension arguments as the discovery lookup are sent to the legacy
        // endpoint, whose body has a different shape.
        val response = venueService.getLegacyVenueDetails(
            request.id,
            marketParams.discoveryExtension
        )
        return if (response.isSuccessful) {
            // Legacy responses wrap venues in a list and only the first is mapped. A null at any
            // level or an empty list passes null to mapVenue. Only this path
            // forwards request.extra.
            UseCaseResult.Success(
                venueMapper.mapVenue(
                    marketParams.discoveryMarket,
                    response.body()
                        ?.venuesEmbedded
                        ?.venues
                        ?.firstOrNull(),
                    request.extra
                )
            )
        } else
            UseCaseResult.Failure(
                throwable = Throwable("${response.errorBody()?.string()}"),
                value = null
            )
    }
}
