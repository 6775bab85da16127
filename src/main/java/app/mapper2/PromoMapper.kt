/*
 * Converts a checkout entity into a CheckoutOrder. The hold and the price are rebuilt as nested
 * model types, and the ids and add-ons are copied as they are.
 */
package app.mapper2

import app.model.CheckoutOrder
import app.model2.CheckoutEntity
import javax.inject.Inject

class PromoMapper @Inject constructor(

) {

    fun map(entity:CheckoutEntity):CheckoutOrder {
        return CheckoutOrder(
            addOns = entity.addOns,
            hold = entity.hold.let {
                CheckoutOrder.Hold(
                    id = it.id,
                    until = it.until
                )
            },
            price = entity.price.let {
                // Price keeps all four amounts (base, discount, subtotal and total) as given; no
                // arithmetic is done here.
                CheckoutOrder.Price(
                    base = it.base,
                    discount = it.discount,
                    subtotal = it.subtotal,
                    total = it.total
                )
            },
            quoteId = entity.quoteId,
            squareLocationID = entity.squareLocationID,
            orderId = entity.orderId,
            cardId = entity.cardId
        )
    }
}
