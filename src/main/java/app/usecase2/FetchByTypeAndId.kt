/*
 * Forwards a type and id pair to the repository's trackEvent call as a completable use case.
 */
package app.usecase2

import app.venue.DaltaFenApi
import datasource.ValueSource
import javax.inject.Inject
import usecase.CompletableUseCase

class FetchByTypeAndId @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : CompletableUseCase<FetchByTypeAndId.Params>(postExecutionThread) {
    /**
     * A null Params throws straight out of buildCompletable rather than being returned as an error
     * Completable.
     */
    override fun buildCompletable(params: Params?) =
        params?.run {
            repository.trackEvent(type, id)
        } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(val type: String, val id: String)
}
