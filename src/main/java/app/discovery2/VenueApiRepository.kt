/*
 * Holds the venue search and venue details use cases together with a MarketDomainProvider, and
 * declares no methods of its own.
 */
package app.discovery2

import com.dranotix.discoveryapi.usecase.venue.GetVenueDetailsUseCase
import com.dranotix.discoveryapi.usecase.venuesearch.GetVenueSearchUseCase

class VenueApiRepository(
    private val getVenueSearchUseCase: GetVenueSearchUseCase,
    private val getVenueDetailsUseCase: GetVenueDetailsUseCase,
    private val apiEndPointProvider: MarketDomainProvider,
)
