package app.usecase2

import app.model.ParkingPass
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchOfferList @Inject constructor(private val repository: UserRepository,
                                         postExecutionThread: ValueSource) : SingleUseCase<List<ParkingPass>, Void?>(postExecutionThread) {

    /**
     * Takes no input. params is ignored, and the ParkingPass list is exactly what
     * repository.getOrders emits.
     */
    override fun buildSingle(params: Void?): Observable2<List<ParkingPass>> {
        return fetchOffers(params)
    }

    private fun fetchOffers(params: Void?): Observable2<List<ParkingPass>> {
        return repository.getOrders()
    }
}
