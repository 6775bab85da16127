package app.usecase2

import app.model.BeaconMessage
import app.venue.UserRepository
import datasource.ValueSource
import reactive.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class FetchItemList2 @Inject constructor(
    private val repository: UserRepository,
    postExecutionThread: ValueSource
) : SingleUseCase<List<BeaconMessage>, Nothing?>(postExecutionThread) {

    /**
     * Params type Nothing? admits only null, so this just returns the repository's venueMaps
     * stream.
     */
    override fun execute(params: Nothing?): Observable2<List<BeaconMessage>> = repository.venueMaps
}
