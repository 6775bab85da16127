package app.usecase2

import app.model.RestaurantsObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchSeatSection @Inject constructor(private val repository: UserRepository,
                                           postExecutionThread: ValueSource) : SingleUseCase<RestaurantsObject, FetchSeatSection.Params>(postExecutionThread) {
    override fun buildSingle(params: Params?): Observable2<RestaurantsObject> {
        // Only a null Params is rejected. A null seatSection inside it is passed to getSeatSection
        // unchecked.
        if (params == null) {
            throw IllegalArgumentException("Params can't be null")
        }
        return repository.getSeatSection(params.seatSection)
    }

    data class Params(val seatSection: String?)
}
