/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getOrders Single, a list of ParkingPass.
 */
package app.usecase2

import app.model.ParkingPass
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchOfferList @Inject constructor(private val repository: DaltaFenApi,
                                         postExecutionThread: ValueSource) : SingleUseCase<List<ParkingPass>, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<List<ParkingPass>> {
        return fetchOffers(params)
    }

    /**
     * No mapping is added, so the repository's result and errors reach the caller directly.
     */
    private fun fetchOffers(params: Void?): Single<List<ParkingPass>> {
        return repository.getOrders()
    }
}
