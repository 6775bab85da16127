package app.tickets

/**
 * The card that pays for a food or parking order: a stored card, a card just entered, or a saved
 * one, as the payment screens hand it to PaymentViewModel.setSelectedCard.
 */
data class PaymentCardDetails(
    val cardBrand: String,
    val numberLast4: String,
    val cardNonce: String,
    val postalCode: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val cardType: String,
    val cardTypeId: String = ""
) {
    companion object {
        /** The brand name of a card whose brand the payment service does not know. */
        fun unknownBrandName(): String = "UNKNOWN"
    }
}
