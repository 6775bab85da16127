/*
 * Holds a list of parking garages; the nested types nest inward from garage to its photos and
 * add-ons, then to each add-on's priced options.
 */
package app.model2

data class ParkingGaragesEntity(
    val garages: List<ParkingGarage>,
) {
    /**
     * coordinates is an untyped Pair, so the type does not fix which component is which; price
     * accepts any Number subtype.
     */
    data class ParkingGarage(
        val id: String,
        val quoteId: String,
        val name: String,
        val coordinates: Pair<Double, Double>,
        val price: Number,
        val availability: String,
        val distance: String,
        val photos: List<Photo>,
        val amenities: List<String>,
        val disclaimers: String,
        val purchaseLink: String,
        val address: String,
        val addOns: List<AddOn>,
        val licensePlateRequired: Boolean
    )

    /**
     * required is a per-add-on flag, while prices live only on the nested options.
     */
    data class AddOn(
        val key: String,
        val name: String,
        val required: Boolean,
        val options: List<Option>,
    ) {
        /**
         * Option price is also a Number, so callers must pick a numeric conversion.
         */
        data class Option(
            val id: String,
            val name: String,
            val price: Number
        )
    }

    data class Photo(val src: String)
}
