/*
 * Submits a donation to a cause for one location through the repository, returning the
 * repository's Single of donation steps.
 */
package app.usecase2

import app.model.DonateStepsList
import app.model.DonateStepsParams
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class DonateToCause @Inject constructor(
    private val userRepository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<DonateStepsList, DonateToCause.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<DonateStepsList> {
        return when {
            // Throws for null params or an empty locationId; since `or` evaluates both sides, each
            // side uses params?. and the !! below runs only with params present.
            params?.locationId.isNullOrEmpty() or (params?.donateCausesObject == null) -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.donateToCause(params!!.locationId, params.donateCausesObject)
        }
    }

    data class Params(val locationId: String, val donateCausesObject: DonateStepsParams)
}
