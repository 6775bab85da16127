/*
 * Maps stored payment card responses to StoredCardsEntity. toStoredCards runs each response
 * through toStoredCard, which builds the card together with its billing address and rewards
 * details. Missing strings become empty, while the rewards values keep their nulls.
 */
package app.mapper

import app.model2.StoredCardsEntity
import com.daltafen.remote.model.StoredCardResponse
import com.daltafen.remote.utils.orFalse
import com.daltafen.remote.utils.orZero
import javax.inject.Inject

class StoredCardMapper @Inject constructor() {
    /**
     * A null address still yields an address object with empty strings; zipCode is numeric here
     * and defaults to 0.
     */
    private fun toBillingAddress(model: StoredCardResponse.BillingAddress?): StoredCardsEntity.BillingAddress {
        return StoredCardsEntity.BillingAddress(
            city = model?.city.orEmpty(),
            country = model?.country.orEmpty(),
            line1 = model?.line1.orEmpty(),
            line2 = model?.line2.orEmpty(),
            state = model?.state.orEmpty(),
            zipCode = model?.zipCode ?: 0
        )
    }

    /**
     * Nothing is defaulted here: each rewards value passes through as null when absent, and all of
     * them do when model is null.
     */
    private fun toRewardsDetails(model: StoredCardResponse.RewardsDetails?): StoredCardsEntity.RewardsDetails {
        return StoredCardsEntity.RewardsDetails(
            conversionRate = model?.conversionRate,
            currency = model?.currency,
            dollarAmount = model?.dollarAmount,
            rewardsBalance = model?.rewardsBalance,
            rewardsCategory = model?.rewardsCategory,
            rewardsLabel = model?.rewardsLabel,
            rewardsMin = model?.rewardsMin,
            rewardsProductType = model?.rewardsProductType
        )
    }

    /**
     * A null response gives a card whose strings are empty and whose nested address and rewards
     * objects still exist.
     */
    fun toStoredCard(model: StoredCardResponse?): StoredCardsEntity.StoredCard {
        return StoredCardsEntity.StoredCard(
            billingAddress = toBillingAddress(model?.billingAddress),
            brand = model?.brand.orEmpty(),
            cardholderName = model?.cardholderName.orEmpty(),
            expiration = model?.expiration.orEmpty(),
            id = model?.id.orEmpty(),
            numberLast4 = model?.numberLast4.orEmpty(),
            cardArt = model?.cardArt.orEmpty(),
            type = model?.type.orEmpty(),
            isPreVerified = model?.isPreVerified.orFalse(),
            rewardsDetails = toRewardsDetails(model?.rewardsDetails)
        )
    }

    /**
     * Null entries are not dropped, so [card, null] yields two cards with the second one empty; a
     * null list gives no cards.
     */
    fun toStoredCards(model: List<StoredCardResponse?>?): StoredCardsEntity {
        return StoredCardsEntity(
            storedCards = model.orEmpty().map { item -> toStoredCard(item) }
        )
    }
}
