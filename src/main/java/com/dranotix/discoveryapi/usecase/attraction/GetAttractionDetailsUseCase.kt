/*
 * Looks up attraction details for one ID through one of two attraction service endpoints, chosen
 * by the ID's format. Both paths map response bodies with the request's market. An unsuccessful
 * HTTP response becomes a Failure whose message is the error body text.
 */
package com.dranotix.discoveryapi.usecase.attraction

import app.discovery.model.DiscoveryAttractionDetailsResponse
import app.discovery.model.DiscoveryAttractionsContainerResponse
import discovery.request.EventDetailsRequest
import app.mapping.AttractionMapper
import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response
import androidx.core.text.isDigitsOnly

/**
 * Get attraction details for Attraction ID.
 */
class GetAttractionDetailsUseCase(
        private val attractionRepository: DiscoveryAttractionService,
        private val attractionMapper: AttractionMapper,
        coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<EventDetailsRequest, List<DiscoveryAttraction>?>(coroutineDispatcher) {

    private suspend fun getAttractionWithDiscoveryId(
            request: EventDetailsRequest
    ): UseCaseResult<List<DiscoveryAttraction>?> {
        val response: Response<DiscoveryAttractionDetailsResponse> =
                attractionRepository.getDiscoveryAttractionDetails(
                        request.id,
                        request.market.discoveryExtension)
        return if (response.isSuccessful) {
            // A successful response without a body yields Success(null), not an empty list.
            // Otherwise the single details body is wrapped in a one-element list so the list-based
            // mapper can be used.
            response.body()?.let {
                UseCaseResult.Success(
                        attractionMapper.mapAttractions(
                                request.market.discoveryMarket,
                                listOf(it),
                                request.extra))
            } ?: UseCaseResult.Success(null)
        } else {
            // If there is no error body, the Throwable's message is null.
            UseCaseResult.Failure(Throwable(response.errorBody()?.string()))
        }
    }

    private suspend fun getAttractionWithLegacyId(
            request: EventDetailsRequest
    ): UseCaseResult<List<DiscoveryAttraction>?> {
        val response: Response<DiscoveryAttractionsContainerResponse> =
                attractionRepository.getLegacyAttractionDetails(
                        request.id, request.market.discoveryExtension)
        return if (response.isSuccessful) {
            UseCaseResult.Success(
                    response.body()?.attractionsEmbedded?.attractions?.let {
                        attractionMapper
                                .mapAttractions(
                                        request.market.discoveryMarket, it, null)
                                .filter { attraction -> attraction.getHostID() == request.id }
                    })
        } else {
            UseCaseResult.Failure(Throwable(response.errorBody()?.string()))
        }
    }

    override suspend fun doExecute(
            request: EventDetailsRequest
    ): UseCaseResult<List<DiscoveryAttraction>?> {
        // All-digit IDs such as "12345" use the legacy lookup; IDs containing letters, such as
        // "abc123", use the discovery lookup.
        return if (request.id.isDigitsOnly()) {
            getAttractionWithLegacyId(request)
        } else {
            getAttractionWithDiscoveryId(request)
        }
    }
}
