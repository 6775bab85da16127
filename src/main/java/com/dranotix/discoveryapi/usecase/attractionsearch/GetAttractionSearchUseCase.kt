package com.dranotix.discoveryapi.usecase.attractionsearch

import com.dranotix.discoveryapi.models.DiscoveryAttraction
import com.dranotix.discoveryapi.repository.DiscoveryAttractionService
import com.dranotix.discoveryapi.usecase.SuspendUseCase
import com.dranotix.discoveryapi.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import app.mapping.AttractionMapper
import app.mapping.SearchParamsMapper
import params.AttractionSearchParams

/**
 * Use case to hit clean api external service in background
 * and get back with a result that may contain a list of [DiscoveryAttraction] or a throwable object
 */
class GetAttractionSearchUseCase(
    private val attractionRepository: DiscoveryAttractionService,
    private val attractionMapper: AttractionMapper,
    private val attractionSearchQueryMapper: SearchParamsMapper,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<AttractionSearchParams, List<DiscoveryAttraction>?>(coroutineDispatcher) {

    override suspend fun doExecute(params: AttractionSearchParams): UseCaseResult<List<DiscoveryAttraction>?> {
        val response = attractionRepository.getAttractionSearchDetails(
            attractionSearchQueryMapper.toQueryMap(params.queryParams)
        )
        // isSuccessful is true only for 2xx status codes.
        return if (response.isSuccessful) {
            // A missing body, embedded block or attractions list yields Success(null) rather than
            // Failure, so callers must treat null as no results.
            val attractionList = response.body()?.attractionsEmbedded?.let { discoveryEmbedded ->
                discoveryEmbedded.attractions?.let { modelList ->
                    attractionMapper.mapAttractions(params.market, modelList, null)
                }
            }
            UseCaseResult.Success(attractionList)
        } else {
            // Any other status becomes Failure; the message is the content of errorBody() and
            // the second argument is null.
            UseCaseResult.Failure(Throwable("${response.errorBody()?.string()}"), null)
        }
    }

}
