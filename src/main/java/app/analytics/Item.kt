/*
 * Describes one purchased line item: ticket type, base price, optional fees and tax, quantity and
 * variant.
 */
package app.analytics

data class Item(
    val ticketTypeIdentifier: String?,
    val ticketTypeName: String?,
    val basePrice: Double,
    val convenienceFee: Double?,
    val facilityFee: Double?,
    val tax: Double?,
    val quantity: Int?,
    val variant: String?,
    val productType: String?
)
