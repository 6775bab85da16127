/*
 * Holds the attraction search and details use cases together with the market domain provider, and
 * declares no methods of its own.
 */
package app.discovery2

import com.dranotix.discoveryapi.usecase.attraction.GetAttractionDetailsUseCase
import com.dranotix.discoveryapi.usecase.attractionsearch.GetAttractionSearchUseCase

class AttractionRepository(
    private val getAttractionSearchUseCase: GetAttractionSearchUseCase,
    private val getAttractionDetailsUseCase: GetAttractionDetailsUseCase,
    private val apiEndPointProvider: MarketDomainProvider
)
