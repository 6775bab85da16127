/*
 * Emits the repository's payment methods as a TransportationList; params is ignored so null is
 * acceptable, and buildSingle only forwards to fetchPromotions, which calls getPaymentMethods.
 */
package app.usecase2

import app.model.TransportationList
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class GetPromotions @Inject constructor(
        private val userRepository: DaltaFenApi,
        postExecutionThread: ValueSource
) : SingleUseCase<TransportationList, Void?>(postExecutionThread) {

    override fun buildSingle(params: Void?): Single<TransportationList> {
        return fetchPromotions(params)
    }

    fun fetchPromotions(params: Void?): Single<TransportationList> {
        return userRepository.getPaymentMethods()
    }
}
