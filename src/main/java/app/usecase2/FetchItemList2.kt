/*
 * Exposes the repository's getVenueMaps result as a single use case emitting a list of
 * BeaconMessage. It takes no parameters, so callers pass null.
 */
package app.usecase2

import app.model.BeaconMessage
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class FetchItemList2 @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<List<BeaconMessage>, Nothing?>(postExecutionThread) {

    override fun buildSingle(params: Nothing?): Single<List<BeaconMessage>> = repository.getVenueMaps()
}
