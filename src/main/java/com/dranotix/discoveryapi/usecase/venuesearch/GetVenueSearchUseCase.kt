/*
 * Searches venues by turning the caller's search request into query parameters, sending them
 * through the venue service, and wrapping the outcome in a UseCaseResult. The base SuspendUseCase
 * receives the dispatcher, and doExecute decides only between Success and Failure.
 */
package com.dranotix.discoveryapi.usecase.venuesearch

import com.dranotix.discoveryapi.models.DiscoveryVenue
import com.dranotix.discoveryapi.repository.DiscoveryVenueService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.VenueMapper
import app.mapping.VenueSearchQueryMapper
import params.VenueSearchParams

/**
 * UseCase responsible of searching for venues.
 */
class GetVenueSearchUseCase(
    private val eventRepository: DiscoveryVenueService,
    private val venueMapper: VenueMapper,
    private val venueSearchQueryMapper: VenueSearchQueryMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<VenueSearchParams, List<DiscoveryVenue>?>(coroutineDispatcher) {

    override suspend fun doExecute(params: VenueSearchParams): UseCaseResult<List<DiscoveryVenue>?> {
        val domainVenueService = eventRepository
        // Only params.request shapes the query; tmMarketDomain is held back for mapping the
        // response.
        val response = domainVenueService.getVenueSearchDetails(
            venueSearchQueryMapper.toQueryParams(params.request)
        )
        // Only isSuccessful picks the branch, so a successful response without a body still yields
        // Success.
        return if (response.isSuccessful) {
            // A null body or missing venuesEmbedded hands null to mapVenues, which the nullable
            // result type allows.
            UseCaseResult.Success(
                venueMapper.mapVenues(
                    params.tmMarketDomain,
                    response.body()?.venuesEmbedded?.venues
                )
            )
        } else {
            // Any other status becomes a Failure whose message is the content of errorBody(),
            // with null as the second argument.
            UseCaseResult.Failure(Throwable("${response.errorBody()?.string()}"), null)
        }
    }
}
