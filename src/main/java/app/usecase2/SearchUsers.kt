/*
 * Single use case that runs a content search through the repository's searchContent, taking the
 * query text and the result count from its Params.
 */
package app.usecase2

import app.model.SearchObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SearchUsers @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<SearchObject, SearchUsers.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<SearchObject> {
        params?.let {
            // Both fields are nullable, so each is checked first; a missing count gets the same
            // message as null Params, while a missing query gets its own.
            it.numberOfResults ?: throw IllegalArgumentException("Params can't be null!")
            it.searchText ?: throw IllegalArgumentException("Query can't be null!")
            // The checks above smart-cast both fields to String; the count stays a string, so
            // Params("shoes", "20") calls searchContent("shoes", "20").
            return userRepository.searchContent(it.searchText, it.numberOfResults)
        } ?: throw IllegalArgumentException("Params can't be null!")
    }

    data class Params(val searchText: String?,
                      val numberOfResults: String?) {
        companion object Factory {
            fun create(searchText: String?, numberOfResults: String?) =
                    Params(searchText, numberOfResults)
        }
    }
}
