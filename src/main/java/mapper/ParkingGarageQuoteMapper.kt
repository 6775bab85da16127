package mapper

import app.model2.CheckoutEntity
import com.daltafen.remote.model.ParkingGarageQuoteResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

/**
 * Maps a parking garage quote to the checkout it starts. Missing texts become empty strings,
 * missing amounts zero; the card id stays null when the quote has none.
 */
class ParkingGarageQuoteMapper @Inject constructor() {

    fun mapFromModel(model: ParkingGarageQuoteResponse): CheckoutEntity = CheckoutEntity(
        addOns = model.addOns.orEmpty(),
        hold = CheckoutEntity.Hold(
            id = model.hold?.id.stringOrEmpty(),
            until = model.hold?.until.stringOrEmpty()
        ),
        price = CheckoutEntity.Price(
            base = model.price?.base ?: 0,
            discount = model.price?.discount ?: 0,
            subtotal = model.price?.subtotal ?: 0,
            total = model.price?.total ?: 0
        ),
        quoteId = model.quoteId.stringOrEmpty(),
        squareLocationID = model.squareLocationID.stringOrEmpty(),
        orderId = model.orderId.stringOrEmpty(),
        cardId = model.cardId
    )
}
