/*
 * Use case that asks the injected DaltaFenApi for StoredCards of one type and returns them as a
 * Single, while the ValueSource is passed only to the SingleUseCase base.
 */
package app.usecase2

import app.model.StoredCards
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchByType @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<StoredCards, FetchByType.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<StoredCards> {
        // A null Params throws IllegalArgumentException straight out of buildSingle, before any
        // Single is built, so no stream exists to carry that error.
        if (params == null) throw IllegalArgumentException("Params can't be null")
        return userRepository.getStoredCards(params.type)
    }

    data class Params(val type: String)
}
