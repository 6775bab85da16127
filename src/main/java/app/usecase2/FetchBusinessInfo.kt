package app.usecase2

import app.model.PrideDistanceListObject
import app.venue.UserRepository
import datasource.ValueSource
import em.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchBusinessInfo @Inject constructor(private val repository: UserRepository,
                                            postExecutionThread: ValueSource) : SingleUseCase<PrideDistanceListObject, Void?>(postExecutionThread) {

    /**
     * params is never read. The PrideDistanceListObject emitted is exactly what
     * repository.getLocations returns, unchanged.
     */
    override fun buildSingle(params: Void?): Observable2<PrideDistanceListObject> {
        return fetchInfo(params)
    }

    private fun fetchInfo(params: Void?): Observable2<PrideDistanceListObject> {
        return repository.getLocations()
    }
}
