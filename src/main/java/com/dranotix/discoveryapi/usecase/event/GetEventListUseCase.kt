/*
 * Declares a use case from EventListRequest to a list of DiscoveryEvent, built with the event
 * service, a list mapper and a dispatcher that is handed on to SuspendUseCase.
 */
package com.dranotix.discoveryapi.usecase.event

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.EventListMapper
import discovery.request.EventListRequest

/**
 * The generic arguments fix the request type and the result type that callers of this use case
 * receive.
 */
class GetEventListUseCase(
    eventRepository: DiscoveryEventService,
    private val eventListMapper: EventListMapper,
    coroutineDispatcher: CoroutineDispatcher
): SuspendUseCase<EventListRequest, List<DiscoveryEvent>>(coroutineDispatcher) {
    private val eventService = eventRepository

    override suspend fun doExecute(request: EventListRequest): UseCaseResult<List<DiscoveryEvent>> {
        // No list request is made; this always throws.
        throw NullPointerException()
    }
}
