package app.usecase2

import app.model.RestaurantsObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSeatOptions @Inject constructor(private val repository: UserRepository,
                                           postExecutionThread: ValueSource) : SingleUseCase<RestaurantsObject, FetchSeatOptions.Params>(postExecutionThread) {
    override fun buildSingle(params: FetchSeatOptions.Params?): Observable2<RestaurantsObject> {
        // Only a null Params throws. A null seatSection is forwarded to getSeatDetails unchecked,
        // the same as in FetchSeatSection.
        if (params == null) {
            throw IllegalArgumentException("Params can't be null")
        }
        return repository.getSeatDetails(params.seatSection)
    }

    data class Params(val seatSection: String?)
}
