/*
 * Submits an order for a location through the repository and emits the resulting
 * FoodOrderQuoteObject, the same type it sends as the body.
 */
package app.usecase2

import app.model.FoodOrderQuoteObject
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class UpdateLocation @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<FoodOrderQuoteObject, UpdateLocation.Params>(postExecutionThread) {

    override fun buildSingle(params: Params?): Single<FoodOrderQuoteObject> {
        return when (params) {
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.submitOrder(params.locationId, params.body, params.binNumber)
        }
    }

    /**
     * binNumber may be null and is forwarded as is; null params throws in buildSingle.
     */
    data class Params(val locationId: String, val body: FoodOrderQuoteObject, val binNumber: String?)
}
