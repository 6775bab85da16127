/*
 * Single use case that requires a Params object and returns the repository's getSeatDetails Single
 * for its seatSection, typed RestaurantsObject.
 */
package app.usecase2

import app.model.RestaurantsObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSeatOptions @Inject constructor(private val repository: DaltaFenApi,
                                           postExecutionThread: ValueSource) : SingleUseCase<RestaurantsObject, FetchSeatOptions.Params>(postExecutionThread) {
    override fun buildSingle(params: FetchSeatOptions.Params?): Single<RestaurantsObject> {
        if (params == null) {
            throw IllegalArgumentException("Params can't be null")
        }
        // Only params itself is checked, so a null seatSection is forwarded to getSeatDetails as
        // is.
        return repository.getSeatDetails(params.seatSection)
    }

    data class Params(val seatSection: String?)
}
