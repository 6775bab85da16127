/*
 * Describes available ride products, each with display text, capacity, payment flags and a nested
 * price breakdown of per-minute, per-distance, base, minimum and cancellation amounts plus named
 * service fees.
 */
package app.model2

/**
 * A plain class rather than a data class, so two lists compare equal only when they are the same
 * instance.
 */
class UberProductList(
    val products: List<Product>
) {
    data class Product(
        val upfrontFareEnabled: Boolean,
        val capacity: Int,
        val productId: String,
        val priceDetails: PriceDetails,
        val image: String,
        val cashEnabled: Boolean,
        val shared: Boolean,
        val shortDescription: String,
        val displayName: String,
        val productGroup: String,
        val description: String
    )

    data class PriceDetails(
        val serviceFees: List<PriceFee>,
        val costPerMinute: Float,
        val distanceUnit: String,
        val minimum: Float,
        val costPerDistance: Float,
        val base: Float,
        val cancellationFee: Float,
        val currencyCode: String,
    ) {
        data class PriceFee(
            val fee: Float,
            val name: String
        )
    }
}
