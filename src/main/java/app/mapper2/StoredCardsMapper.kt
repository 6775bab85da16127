/*
 * Turns a StoredCardsEntity into the StoredCards model by mapping its list card by card. Private
 * helpers convert each card's billing address and rewards details.
 */
package app.mapper2

import app.model.StoredCards
import app.model2.StoredCardsEntity
import javax.inject.Inject

class StoredCardsMapper @Inject constructor() {

    /**
     * Keeps the order and size of the entity's list, so an empty list gives an empty StoredCards.
     */
    fun mapVenue(entity: StoredCardsEntity): StoredCards =
        StoredCards(
            storedCards = entity.storedCards.map { mapItem(it) }
        )

    /**
     * Public, so a single card can be mapped on its own; the scalar fields are copied unchanged.
     */
    fun mapItem(entity: StoredCardsEntity.StoredCard): StoredCards.StoredCard =
        StoredCards.StoredCard(
            billingAddress = mapSubItem(entity.billingAddress),
            brand = entity.brand,
            cardholderName = entity.cardholderName,
            expiration = entity.expiration,
            id = entity.id,
            numberLast4 = entity.numberLast4,
            cardArt = entity.cardArt,
            type = entity.type,
            isPreVerified = entity.isPreVerified,
            rewardsDetails = mapDetail(entity.rewardsDetails)
        )

    /**
     * The billing address is required here and is copied field by field.
     */
    private fun mapSubItem(entity: StoredCardsEntity.BillingAddress): StoredCards.BillingAddress =
        StoredCards.BillingAddress(
            city = entity.city,
            country = entity.country,
            line1 = entity.line1,
            line2 = entity.line2,
            state = entity.state,
            zipCode = entity.zipCode,
        )

    /**
     * Accepts null and still returns a RewardsDetails whose fields are all null, so a mapped card
     * never ends up without one.
     */
    private fun mapDetail(entity: StoredCardsEntity.RewardsDetails?): StoredCards.RewardsDetails =
        StoredCards.RewardsDetails(
            conversionRate = entity?.conversionRate,
            currency = entity?.currency,
            dollarAmount = entity?.dollarAmount,
            rewardsBalance = entity?.rewardsBalance,
            rewardsCategory = entity?.rewardsCategory,
            rewardsLabel = entity?.rewardsLabel,
            rewardsMin = entity?.rewardsMin,
            rewardsProductType = entity?.rewardsProductType,
        )
}
