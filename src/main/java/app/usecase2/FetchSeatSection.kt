/*
 * Single use case that requires a Params object and returns the repository's getSeatSection Single
 * for its seatSection, typed RestaurantsObject.
 */
package app.usecase2

import app.model.RestaurantsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSeatSection @Inject constructor(private val repository: DaltaFenApi,
                                           postExecutionThread: ValueSource) : SingleUseCase<RestaurantsObject, FetchSeatSection.Params>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<RestaurantsObject> {
        if (params == null) {
            throw IllegalArgumentException("Params can't be null")
        }
        // Only params itself is checked, so a null seatSection is passed through to getSeatSection
        // unchanged.
        return repository.getSeatSection(params.seatSection)
    }

    data class Params(val seatSection: String?)
}
