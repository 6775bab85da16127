/*
 * Models a list of ride products, each carrying nested pricing data with a list of named fees.
 * Every constructor property is private and no getters are declared, so other code can't read
 * these values. The data classes still build equals, hashCode, toString and copy from those
 * properties.
 */
package app.model

class UberProducts(
    private val products: List<Product>
) {

    /**
     * Set per instance to a fixed string and not passed through the constructor.
     */
    private val productType = "uberx"

    data class Product(
        private val upfrontFareEnabled: Boolean,
        private val capacity: Int,
        private val productId: String,
        private val priceDetails: UberPriceDetailsData,
        private val image: String,
        private val cashEnabled: Boolean,
        private val shared: Boolean,
        private val shortDescription: String,
        private val displayName: String,
        private val productGroup: String,
        private val description: String
    )

    /**
     * Per-minute, per-distance, base, minimum and cancellation amounts are Floats, with
     * currencyCode and distanceUnit kept beside them as plain strings.
     */
    data class UberPriceDetailsData(
        private val serviceFees: List<PriceFee>,
        private val costPerMinute: Float,
        private val distanceUnit: String,
        private val minimum: Float,
        private val costPerDistance: Float,
        private val base: Float,
        private val cancellationFee: Float,
        private val currencyCode: String
    ) {
        data class PriceFee (
            private val fee: Float,
            private val name: String
        )
    }

}
