package app.mapper2

import app.model.FoodOrderQuoteObject
import app.model2.FoodOrderQuoteEntity
import javax.inject.Inject

/**
 * Converts between the stored order entity FoodOrderQuoteEntity and the domain FoodOrderQuoteObject in both
 * directions. Each nested list keeps its order and its size.
 */
class FoodOrderQuoteEntityMapper @Inject constructor() {

    /**
     * Maps an order-level discount from entity to domain, copying all four fields unchanged;
     * toEntityHeader is its exact reverse.
     */
    private fun toModelHeader(entity: FoodOrderQuoteEntity.Discount) = FoodOrderQuoteObject.Discount(
        amount = entity.amount,
        id = entity.id,
        name = entity.name,
        percentage = entity.percentage
    )

    private fun toEntityHeader(model: FoodOrderQuoteObject.Discount) = FoodOrderQuoteEntity.Discount(
        amount = model.amount,
        id = model.id,
        name = model.name,
        percentage = model.percentage
    )

    private fun toEntityInfo(model: FoodOrderQuoteObject.FulfillmentGuest?) = model?.let {
        FoodOrderQuoteEntity.FulfillmentGuest(
            emailAddress = model.emailAddress,
            firstName = model.firstName,
            lastName = model.lastName
        )
    }

    /**
     * Maps a per-item discount from entity to domain. It is kept apart from the order-level
     * Discount because the two are distinct types on both sides.
     */
    private fun toModelItemDiscount(entity: FoodOrderQuoteEntity.ItemDiscount) = FoodOrderQuoteObject.ItemDiscount(
        amount = entity.amount,
        id = entity.id,
        name = entity.name,
        percentage = entity.percentage
    )

    private fun toEntityItemDiscount(model: FoodOrderQuoteObject.ItemDiscount) = FoodOrderQuoteEntity.ItemDiscount(
        amount = model.amount,
        id = model.id,
        name = model.name,
        percentage = model.percentage
    )

    /**
     * Item modifiers carry only amount, id and name; unlike discounts, they have no percentage.
     */
    private fun toModelItemModifier(entity: FoodOrderQuoteEntity.ItemModifier) = FoodOrderQuoteObject.ItemModifier(
        amount = entity.amount,
        id = entity.id,
        name = entity.name
    )

    private fun toEntityItemModifier(model: FoodOrderQuoteObject.ItemModifier) = FoodOrderQuoteEntity.ItemModifier(
        amount = model.amount,
        id = model.id,
        name = model.name
    )

    /**
     * Line-item taxes map to ItemTaxes. Order-level taxes use FoodOrderQuoteEntity.Taxes and Taxes, which are
     * separate types.
     */
    private fun toModelItemTax(entity: FoodOrderQuoteEntity.ItemTaxes) = FoodOrderQuoteObject.ItemTaxes(
        id = entity.id,
        isIncluded = entity.isIncluded,
        name = entity.name,
        percentage = entity.percentage
    )

    private fun toEntityItemTax(model: FoodOrderQuoteObject.ItemTaxes) = FoodOrderQuoteEntity.ItemTaxes(
        id = model.id,
        isIncluded = model.isIncluded,
        name = model.name,
        percentage = model.percentage
    )

    /**
     * The discount and modifier lists are mapped directly, while itemTaxes uses a safe call, so a
     * null tax list stays null rather than becoming empty.
     */
    private fun toModelLineItem(entity: FoodOrderQuoteEntity.LineItem) = FoodOrderQuoteObject.LineItem(
        id = entity.id,
        amount = entity.amount,
        itemDiscounts = entity.itemDiscounts.map { toModelItemDiscount(it) },
        itemModifiers = entity.itemModifiers.map { toModelItemModifier(it) },
        itemTaxes = entity.itemTaxes?.map { toModelItemTax(it) },
        name = entity.name,
        quantity = entity.quantity
    )

    /**
     * Mirror of toModelLineItem, and the same null rule holds for itemTaxes in this direction.
     */
    private fun toEntityLineItem(model: FoodOrderQuoteObject.LineItem) = FoodOrderQuoteEntity.LineItem(
        id = model.id,
        amount = model.amount,
        itemDiscounts = model.itemDiscounts.map { toEntityItemDiscount(it) },
        itemModifiers = model.itemModifiers.map { toEntityItemModifier(it) },
        itemTaxes = model.itemTaxes?.map { toEntityItemTax(it) },
        name = model.name,
        quantity = model.quantity
    )

    /**
     * Order-level taxes copy every field both ways; toEntityTax maps them back.
     */
    private fun toModelTax(entity: FoodOrderQuoteEntity.Taxes) = FoodOrderQuoteObject.Taxes(
        id = entity.id,
        isIncluded = entity.isIncluded,
        name = entity.name,
        percentage = entity.percentage
    )

    private fun toEntityTax(model: FoodOrderQuoteObject.Taxes) = FoodOrderQuoteEntity.Taxes(
        id = model.id,
        isIncluded = model.isIncluded,
        name = model.name,
        percentage = model.percentage
    )

    /**
     * Entity to domain: lists are mapped element by element, the guest is rebuilt as described
     * below, and every scalar field from locationId through message is copied unchanged.
     */
    fun toDomain(entity: FoodOrderQuoteEntity) = FoodOrderQuoteObject(
        discounts = entity.discounts.map { toModelHeader(it) },
        // A guest is always present in the domain model; missing values become empty strings
        fulfillmentGuests = entity.fulfillmentGuests.let {
            // Each guest field falls back on its own. A stored guest with only an email gives that
            // email with empty first and last names.
            FoodOrderQuoteObject.FulfillmentGuest(
                emailAddress = it?.emailAddress ?: "",
                firstName = it?.firstName ?: "",
                lastName = it?.lastName ?: ""
            )
        },
        lineItems = entity.lineItems.map { toModelLineItem(it) },
        locationId = entity.locationId,
        taxes = entity.taxes.map { toModelTax(it) },
        amount = entity.amount,
        discountAmount = entity.discountAmount,
        orderId = entity.orderId,
        taxAmount = entity.taxAmount,
        subtotalAmount = entity.subtotalAmount,
        standName = entity.standName,
        dateOfPurchase = entity.dateOfPurchase,
        cardId = entity.cardId,
        wallet = entity.wallet,
        logo = entity.logo,
        heroImage = entity.heroImage,
        status = entity.status,
        discountId = entity.discountId,
        message = entity.message
    )

    fun toEntity(domain: FoodOrderQuoteObject) = FoodOrderQuoteEntity(
        discounts = domain.discounts.map { toEntityHeader(it) },
        fulfillmentGuests = toEntityInfo(domain.fulfillmentGuests),
        lineItems = domain.lineItems.map { toEntityLineItem(it) },
        locationId = domain.locationId,
        taxes = domain.taxes.map { toEntityTax(it) },
        amount = domain.amount,
        discountAmount = domain.discountAmount,
        orderId = domain.orderId,
        taxAmount = domain.taxAmount,
        subtotalAmount = domain.subtotalAmount,
        standName = domain.standName,
        dateOfPurchase = domain.dateOfPurchase,
        cardId = domain.cardId,
        wallet = domain.wallet,
        logo = domain.logo,
        heroImage = domain.heroImage,
        status = domain.status,
        discountId = domain.discountId,
        message = domain.message

    )
}
