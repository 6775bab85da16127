/*
 * Requests a quote from the repository's getQuote for a checkout and emits the CheckoutOrder it
 * returns.
 */
package app.usecase2

import app.model.CheckoutOrder
import app.venue.DaltaFenApi
import datasource.ValueSource
import javax.inject.Inject
import usecase.SingleUseCase

class SubmitPayment @Inject constructor(
    private val repository: DaltaFenApi,
    postExecutionThread: ValueSource
) : SingleUseCase<CheckoutOrder, SubmitPayment.Params>(postExecutionThread) {
    /**
     * Only a null Params throws. cardId, couponCode, name, lastName, email and binNumber may be
     * null and are forwarded as they are, in the same order the Params fields are declared.
     */
    override fun buildSingle(params: Params?) = params?.run {
        repository.getQuote(
            locationId, quoteId, cardId, addOns, couponCode, name,
            lastName, email, binNumber
        )
    } ?: throw IllegalArgumentException("Params can't be null")

    data class Params(
        val locationId: Number, val quoteId: String, val cardId: String?,
        val addOns: Map<String, String>, val couponCode: String?, val name: String?,
        val lastName: String?, val email: String?, val binNumber: String?
    )
}
