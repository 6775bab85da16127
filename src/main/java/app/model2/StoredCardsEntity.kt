/*
 * Immutable data classes describe a list of stored cards, each with a billing address and optional
 * rewards details.
 */
package app.model2

data class StoredCardsEntity(
    val storedCards: List<StoredCard>
) {
    /**
     * isPreVerified is a nullable Boolean, so it can be true, false or null.
     */
    data class StoredCard(
        val billingAddress: BillingAddress,
        val brand: String,
        val cardholderName: String,
        val expiration: String,
        val id: String,
        val numberLast4: String,
        val cardArt: String,
        val type: String,
        val isPreVerified: Boolean?,
        val rewardsDetails: RewardsDetails?
    )

    /**
     * Every address text field may be null, but zipCode is a non-null Number rather than a String.
     */
    data class BillingAddress(
        val city: String?,
        val country: String?,
        val line1: String?,
        val line2: String?,
        val state: String?,
        val zipCode: Number
    )

    /**
     * All of these fields are nullable, and StoredCard.rewardsDetails may itself be null, so
     * readers must handle absence at both levels.
     */
    data class RewardsDetails(
        val conversionRate: String?,
        val currency: String?,
        val dollarAmount: Number?,
        val rewardsBalance: Number?,
        val rewardsCategory: String?,
        val rewardsLabel: String?,
        val rewardsMin: String?,
        val rewardsProductType: String?
    )
}
