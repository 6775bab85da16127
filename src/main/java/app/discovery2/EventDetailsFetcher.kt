/*
 * Fetches a single event's details. It builds a request tagged with the current market and that
 * market's site domain, then passes the request to the details use case and returns its result as
 * is.
 */
package app.discovery2

import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.discoveryapi.usecase.UseCaseResult
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.discoveryapi.usecase.event.GetEventListUseCase
import discovery.params.TMDiscoveryParams
import discovery.request.EventDetailsRequest
import ticketmaster.domain.util.MarketDomainMapper

class EventDetailsFetcher(private val getEventDetailsUseCase: GetEventDetailsUseCase,
                          private val getEventListUseCase: GetEventListUseCase,
                          private val apiEndPointProvider: MarketDomainProvider) {


    suspend fun fetchEventDetails(
        eventId: String
    ): UseCaseResult<DiscoveryEvent> {
      // The market is read from apiEndPointProvider twice: once as it is, and once mapped to a
      // site domain by MarketDomainMapper. The other params are fixed strings, and the last
      // request argument is null.
      val request = EventDetailsRequest(
            eventId,
           TMDiscoveryParams(
               apiEndPointProvider.currentMarket,
               MarketDomainMapper.toSiteDomain(apiEndPointProvider.currentMarket),
               "ticketmaster",
               "tmol,harrypotter",
               "internal"
           ),
           null
        )
        // The use case is called through its invoke operator, and this function suspends until it
        // completes.
        val result = getEventDetailsUseCase(
            request
        )
        return result
    }

}
