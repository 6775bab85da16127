/*
 * Use case with no parameters: buildSingle delegates to a private helper that returns the
 * repository's getLocations Single, typed PrideDistanceListObject.
 */
package app.usecase2

import app.model.PrideDistanceListObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchBusinessInfo @Inject constructor(private val repository: DaltaFenApi,
                                            postExecutionThread: ValueSource) : SingleUseCase<PrideDistanceListObject, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<PrideDistanceListObject> {
        return fetchInfo(params)
    }

    /**
     * No mapping or error handling is added, so repository emissions and errors pass straight
     * through.
     */
    private fun fetchInfo(params: Void?): Single<PrideDistanceListObject> {
        return repository.getLocations()
    }
}
