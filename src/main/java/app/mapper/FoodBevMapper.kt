/*
 * Turns a food-and-beverage order response into a FoodBevEntity. The order quote goes to one
 * injected mapper and each payment's stored card details to another, while customer and payment
 * objects are built here.
 */
package app.mapper

import app.model2.FoodBevEntity
import com.daltafen.remote.model.FoodBevResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class FoodBevMapper @Inject constructor(
    private val storedCardsMapper: StoredCardMapper,
    private val foodOrderQuoteMapper: FoodOrderQuoteMapper
) {
    /**
     * Accepts a null customer: every field is read through a safe call, so a null model still
     * produces a Customer entity.
     */
    fun mapCustomer(model: FoodBevResponse.Customer?) = with(model) {
        FoodBevEntity.Customer(
            this?.lastName.stringOrEmpty(),
            this?.email.stringOrEmpty(),
            this?.userId.stringOrEmpty(),
            this?.firstName.stringOrEmpty()
        )
    }

    /**
     * A null model still yields an entity: payments become an empty list through orEmpty, and null
     * order data is passed on to the quote mapper.
     */
    fun map(model: FoodBevResponse?) = with(model) {
        FoodBevEntity(
            this?.id.stringOrEmpty(),
            this?.note.stringOrEmpty(),
            this?.uniqueId.stringOrEmpty(),
            this?.payments?.map { mapPayment(it) }.orEmpty(),
            foodOrderQuoteMapper.toEntity(this?.order?.data),
            mapCustomer(this?.customer),
            this?.locationName.stringOrEmpty()
        )
    }

    /**
     * Unlike the other two methods it needs a non-null Payment; details may be null, and its data
     * is handed to the card mapper as is.
     */
    fun mapPayment(model: FoodBevResponse.Payment) = with(model) {
        FoodBevEntity.Payment(
            type.stringOrEmpty(),
            isFinalized.booleanOrFalse(),
            amount.numberOrZero() as Double,
            storedCardsMapper.toStoredCard(details?.data)
        )
    }

}
