/*
 * Single use case that forwards the seven fields of a payment request, in a fixed order, to the
 * repository's payForOrder and returns the resulting PurchaseOrder Single.
 */
package app.usecase2

import app.model.PurchaseOrder
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class ProcessPayment @Inject constructor(private val repository: DaltaFenApi,
                                         postExecutionThread: ValueSource) : SingleUseCase<PurchaseOrder, ProcessPayment.Params>(postExecutionThread) {
    override fun buildSingle(params: Params?): Single<PurchaseOrder> {
        if (params == null) {
            throw IllegalArgumentException("Parameter businessId can't be null!")
        }
        // The argument order must match payForOrder's parameters; zipCode, cardId and cardNonce
        // may be null, while the other four fields are non-null by type.
        return repository.payForOrder(params.locationId, params.amount, params.zipCode,
                params.cardId, params.cardNonce, params.orderId, params.wallet)
    }

    data class Params(
            val locationId: String,
            val amount: Number,
            val zipCode: String?,
            val cardId: String?,
            val cardNonce: String?,
            val orderId: String,
            val wallet: String
    )
}
