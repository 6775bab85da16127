/*
 * Builds a PurchaseOrder from a food-and-beverage response. Top-level fields are copied, and each
 * payment is mapped in order through mapOrderItem, which hands its card details to the stored
 * cards mapper. The order goes to the quote mapper, and mapSummary copies the customer.
 */
package app.mapper2

import app.model.PurchaseOrder
import app.model2.FoodBevEntity
import javax.inject.Inject

class FoodOrderMapper @Inject constructor(
    private val storedCardsMapper: StoredCardsMapper,
    private val foodOrderQuoteMapper: FoodOrderQuoteEntityMapper
)
// Map Order Summary
{
    fun mapSummary(customer : FoodBevEntity.Customer) : PurchaseOrder.Customer {
        return PurchaseOrder.Customer(lastName = customer.lastName, email = customer.email, userId = customer.userId, firstName = customer.firstName)
    }


    fun mapOrder(response : FoodBevEntity) : PurchaseOrder {
        return PurchaseOrder(
            id = response.id,
            note = response.note,
            uniqueId = response.uniqueId,
            payments = response.payments.map { entity -> mapOrderItem(entity) },
            order = foodOrderQuoteMapper.toDomain(response.order),
            customer = mapSummary(response.customer),
            locationName = response.locationName
        )
    }

    fun mapOrderItem(entity: FoodBevEntity.Payment) : PurchaseOrder.Payment {
        return with(entity) {
            // Inside with, type, isFinalized and amount refer to the entity's own properties.
            PurchaseOrder.Payment(type = type, isFinalized = isFinalized, amount = amount, details = storedCardsMapper.mapItem(entity.details))
        }
    }
}
