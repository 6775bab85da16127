package mapper

import app.model2.StoredCardsEntity
import com.daltafen.remote.model.AddedCardResponse
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

/**
 * Maps the card the backend answers with after adding a payment card. The response carries only
 * the zip code and country of the billing address, and no rewards.
 */
class AdTracker @Inject constructor() {

    fun mapFromModel(model: AddedCardResponse): StoredCardsEntity.StoredCard =
        StoredCardsEntity.StoredCard(
            billingAddress = StoredCardsEntity.BillingAddress(
                city = null,
                country = model.billingAddress.country,
                line1 = null,
                line2 = null,
                state = null,
                zipCode = model.billingAddress.zipCode
            ),
            brand = model.brand.stringOrEmpty(),
            cardholderName = model.cardholderName.stringOrEmpty(),
            expiration = model.expiration,
            id = model.id,
            numberLast4 = model.numberLast4,
            cardArt = model.cardArt.stringOrEmpty(),
            type = model.type.stringOrEmpty(),
            isPreVerified = model.isPreVerified,
            rewardsDetails = null
        )
}
