/*
 * Maps a food order quote both ways. toBody builds the request body from a FoodOrderQuoteEntity
 * plus a locationId supplied by the caller. toEntity rebuilds an entity from the response through
 * one private helper per nested type: discount, lineItem, itemDiscount, itemModifier, itemTaxes
 * and taxes. The two directions are not mirror images: after toEntity the cardId, wallet,
 * discountId and guest values are unset, so passing that entity straight to toBody sends them
 * unset. The mapper holds no state.
 */
package app.mapper

import com.daltafen.remote.model.FoodOrderQuoteResponse
import com.daltafen.remote.model.body.FoodOrderQuoteBody
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.intOrZero
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import app.model2.FoodOrderQuoteEntity
import java.util.Locale
import javax.inject.Inject

/**
 * Converts between the app's FoodOrderQuoteEntity and the food-order quote request body and response. The
 * request direction copies values as given; the response direction replaces every missing value
 * with a default.
 */
class FoodOrderQuoteMapper @Inject constructor() {

    /**
     * The locationId argument is used, and the entity's own locationId field is ignored here.
     * Discounts, line items and taxes keep their order and count. Guest fields go through
     * stringOrEmpty because entity.fulfillmentGuests may be null. itemTaxes instead uses ?.map, so
     * it stays null in the body when the entity's list is null.
     */
    fun toBody(entity: FoodOrderQuoteEntity, locationId: String) =
        FoodOrderQuoteBody(
            discounts = entity.discounts.map {
                // Discount, item discount and item modifier bodies are built by position, so the
                // argument order must match the constructor's parameter order. On the entity, id
                // and name are both strings, so a swapped pair would still compile.
                FoodOrderQuoteBody.Discount(
                    it.amount,
                    it.id,
                    it.name,
                    it.percentage
                )
            },
            fulfillmentGuest = FoodOrderQuoteBody.FulfillmentGuest(
                emailAddress = entity.fulfillmentGuests?.emailAddress.stringOrEmpty(),
                firstName = entity.fulfillmentGuests?.firstName.stringOrEmpty(),
                lastName = entity.fulfillmentGuests?.lastName.stringOrEmpty()
            ),
            lineItems = entity.lineItems.map { lineItem ->
                FoodOrderQuoteBody.LineItem(
                    id = lineItem.id,
                    itemDiscounts = lineItem.itemDiscounts.map { itemDiscount ->
                        FoodOrderQuoteBody.ItemDiscount(
                            itemDiscount.amount,
                            itemDiscount.id,
                            itemDiscount.name,
                            itemDiscount.percentage
                        )
                    },
                    itemModifiers = lineItem.itemModifiers.map { itemModifier ->
                        FoodOrderQuoteBody.ItemModifier(
                            itemModifier.amount,
                            itemModifier.id,
                            itemModifier.name
                        )
                    },
                    itemTaxes = lineItem.itemTaxes?.map { itemTaxes ->
                        FoodOrderQuoteBody.ItemTaxes(
                            id = itemTaxes.id,
                            isIncluded = itemTaxes.isIncluded,
                            name = itemTaxes.name,
                            percentage = itemTaxes.percentage
                        )
                    },
                    quantity = lineItem.quantity
                )
            },
            locationId = locationId,
            taxes = entity.taxes.map { tax ->
                FoodOrderQuoteBody.Taxes(tax.id, tax.isIncluded, tax.name, tax.percentage)
            },
            cardId = entity.cardId,
            wallet = entity.wallet,
            discountId = entity.discountId,
            message = entity.message
        )

    /**
     * A null response still produces a full FoodOrderQuoteEntity with empty strings, zeros and empty lists. The
     * fulfillment guest is always blank, and cardId, wallet and discountId are always null. Status
     * is lowercased with Locale.US so the match ignores case, and a missing or unrecognised status
     * falls through to "In Progress".
     */
    fun toEntity(model: FoodOrderQuoteResponse?) = FoodOrderQuoteEntity(
        discounts = model?.discounts.listOrEmpty().map { discount(it) },
        fulfillmentGuests = FoodOrderQuoteEntity.FulfillmentGuest("", "", ""),
        lineItems = model?.lineItems.listOrEmpty().map { lineItem(it) },
        locationId = model?.locationId.stringOrEmpty(),
        taxes = model?.taxes.listOrEmpty().map { taxes(it) },
        amount = model?.amount.numberOrZero(),
        discountAmount = model?.discountAmount.numberOrZero(),
        orderId = model?.orderId.stringOrEmpty(),
        taxAmount = model?.taxAmount.numberOrZero(),
        subtotalAmount = model?.subtotalAmount.numberOrZero(),
        standName = model?.standName.stringOrEmpty(),
        dateOfPurchase = model?.dateOfPurchase.stringOrEmpty(),
        cardId = null,
        wallet = null,
        logo = model?.logo.stringOrEmpty(),
        heroImage = model?.heroImage.stringOrEmpty(),
        // Maps the raw order status to its display label
        status = when (model?.status.stringOrEmpty().lowercase(Locale.US)) {
            "completed" -> "Completed"
            "prepared" -> "Ready for Pickup"
            "reserved" -> "In Progress"
            else -> "In Progress"
        },
        discountId = null,
        message = model?.message.stringOrEmpty()
    )

    /**
     * Order-level discount reads both amount and percentage with numberOrZero, while itemDiscount
     * reads its amount with intOrZero.
     */
    private fun discount(model: FoodOrderQuoteResponse.Discount?) = FoodOrderQuoteEntity.Discount(
        amount = model?.amount.numberOrZero(),
        id = model?.id.stringOrEmpty(),
        name = model?.name.stringOrEmpty(),
        percentage = model?.percentage.numberOrZero()
    )

    /**
     * Runs once for each element of a line item's itemDiscounts. A null element is mapped rather
     * than skipped, so the list size matches the response.
     */
    private fun itemDiscount(model: FoodOrderQuoteResponse.ItemDiscount?) = FoodOrderQuoteEntity.ItemDiscount(
        amount = model?.amount.intOrZero(),
        id = model?.id.stringOrEmpty(),
        name = model?.name.stringOrEmpty(),
        percentage = model?.percentage.numberOrZero()
    )

    /**
     * A modifier carries only amount, id and name, with no percentage, which matches the
     * three-argument ItemModifier built in toBody.
     */
    private fun itemModifier(model: FoodOrderQuoteResponse.ItemModifier?) = FoodOrderQuoteEntity.ItemModifier(
        amount = model?.amount.intOrZero(),
        id = model?.id.stringOrEmpty(),
        name = model?.name.stringOrEmpty()
    )

    /**
     * Here isIncluded is read with booleanOrFalse, while order-level taxes read the field of the
     * same name as a string; keep the two apart when editing either one.
     */
    private fun itemTaxes(model: FoodOrderQuoteResponse.ItemTaxes?) = FoodOrderQuoteEntity.ItemTaxes(
        id = model?.id.stringOrEmpty(),
        isIncluded = model?.isIncluded.booleanOrFalse(),
        name = model?.name.stringOrEmpty(),
        percentage = model?.percentage.numberOrZero()
    )

    /**
     * Each nested list is mapped element by element with its matching helper, so the order and
     * count of discounts, modifiers and taxes follow the response. amount and name are read here,
     * but toBody sends neither for a line item, only id, quantity and the nested lists.
     */
    private fun lineItem(model: FoodOrderQuoteResponse.LineItem?) = FoodOrderQuoteEntity.LineItem(
        id = model?.id.stringOrEmpty(),
        amount = model?.amount.numberOrZero(),
        itemDiscounts = model?.itemDiscounts.listOrEmpty().map { itemDiscount(it) },
        itemModifiers = model?.itemModifiers.listOrEmpty().map { itemModifier(it) },
        itemTaxes = model?.itemTaxes.listOrEmpty().map { itemTaxes(it) },
        name = model?.name.stringOrEmpty(),
        quantity = model?.quantity.intOrZero()
    )

    /**
     * included is read through stringOrEmpty, so on FoodOrderQuoteEntity.Tax it holds a string, and a missing
     * value becomes "".
     */
    private fun taxes(model: FoodOrderQuoteResponse.Taxes?) = FoodOrderQuoteEntity.Taxes(
        id = model?.id.stringOrEmpty(),
        isIncluded = model?.isIncluded.stringOrEmpty(),
        name = model?.name.stringOrEmpty(),
        percentage = model?.percentage.numberOrZero()
    )
}
