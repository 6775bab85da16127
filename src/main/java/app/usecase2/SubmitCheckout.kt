/*
 * Places a parking order through the repository and emits the resulting ParkingPass. Params
 * bundles the location, quote, add-ons, payment source, optional vehicle and coupon details, final
 * price, order id and wallet. Each field is forwarded unchanged to placeParkingOrder.
 */
package app.usecase2

import app.model.ParkingPass
import app.venue.DaltaFenApi
import datasource.ValueSource
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase

class SubmitCheckout@Inject constructor(
    private  val repository: DaltaFenApi,
    postExecutionThread:ValueSource
) : SingleUseCase<ParkingPass, SubmitCheckout.Params>(postExecutionThread){
    override fun buildSingle(params: Params?): Single<ParkingPass>{
        // A payment source is required: at least one of cardId and cadNonce must be non-null. For
        // example, cardId = null with cadNonce = "n" passes, while both null throws with the same
        // message as a null Params.
        if (params == null || (params.cadNonce == null && params.cardId == null)) {
            throw IllegalArgumentException("Params can't be null")
        }
        // Arguments are positional, so their order must match placeParkingOrder's parameter list.
        // Here cardId comes before cadNonce, which is the reverse of neither but easy to swap.
        return repository.placeParkingOrder(
            params.locationId, params.quoteId, params.addOns, params.cardId,
            params.cadNonce, params.zipCode, params.licencePlate, params.couponCode,
            params.finalPrice, params.orderId, params.wallet
        )
    }
    data class Params(
        val locationId: Number,
        val quoteId:String,
        val addOns: Map<String, String>,
        val cardId: String?,
        val cadNonce: String?,
        val zipCode: String?,
        val licencePlate : String?,
        val couponCode: String?,
        val finalPrice: Number,
        val orderId: String,
        val wallet: String
    )
}
