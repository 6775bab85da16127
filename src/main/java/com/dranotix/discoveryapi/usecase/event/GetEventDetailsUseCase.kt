/*
 * Fetches one event's details through the event service and maps them into a DiscoveryEvent,
 * wrapped in UseCaseResult. doExecute reads the request's market parameters and passes the domain,
 * id, extension, visibility and view to getEventDetails. An unsuccessful response returns Failure
 * carrying the error body text; otherwise the market and the body go to the mapper.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.EventMapper
import discovery.request.EventDetailsRequest

class GetEventDetailsUseCase(
    eventRepository: DiscoveryEventService,
    private val eventMapper: EventMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<EventDetailsRequest, DiscoveryEvent>(coroutineDispatcher) {
    /**
     * The constructor parameter is stored under another name, and all service calls go through
     * eventService.
     */
    private val eventService = eventRepository

    override suspend fun doExecute(request: EventDetailsRequest): UseCaseResult<DiscoveryEvent> {
        val marketParams = request.market
        // The market is read before the network call but only used afterwards, by the mapper.
        val marketDomain = marketParams.discoveryMarket

        val response =
            eventService.getEventDetails(
                marketParams.discoveryDomain,
                request.id,
                marketParams.discoveryExtension,
                marketParams.discoveryVisibility,
                marketParams.discoveryView
            )

        if (!response.isSuccessful) {
            // The error body is read as a string and becomes the Throwable message; with no error
            // body the message is null.
            return UseCaseResult.Failure(Throwable(response.errorBody()?.string()))
        }

        // body() of a successful response is passed as-is to mapEvent; every path from here
        // returns Success.
        val event = eventMapper.mapEvent(marketDomain, response.body())
        return UseCaseResult.Success(event)
    }
}
