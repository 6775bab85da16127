package app.usecase2

import app.model.FoodOrderQuoteObject
import repository.UserRepository
import datasource.ValueSource
import rx.Observable2
import javax.inject.Inject
import usecase.SingleUseCase

class UpdateLocation @Inject constructor(
        private val userRepository: UserRepository,
        postExecutionThread: ValueSource
) : SingleUseCase<FoodOrderQuoteObject, UpdateLocation.Params>(postExecutionThread) {

    /**
     * Null params throw before any repository call; otherwise the three fields reach submitOrder
     * in declaration order.
     */
    override fun execute(params: Params?): Observable2<FoodOrderQuoteObject> {
        return when (params) {
            null -> throw IllegalArgumentException("Params can't be null!")
            else -> userRepository.submitOrder(params.locationId, params.body, params.binNumber)
        }
    }

    /**
     * binNumber may be null; it is forwarded unchanged.
     */
    data class Params(val locationId: String, val body: FoodOrderQuoteObject, val binNumber: String?)
}
