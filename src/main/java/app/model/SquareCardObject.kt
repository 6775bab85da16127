/*
 * Holds a card nonce, last four digits, expiry and an optional postal code.
 */
package app.model

data class SquareCardObject(
    val nonce: String,
    val lastFourDigits: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val postalCode: String?,
)
