/*
 * Wraps a list of parking garages, each with coordinates, price, availability, photos, amenities
 * and add-ons whose options carry their own prices. All the nested types are data classes, so
 * equality and copy follow their fields.
 */
package app.model

import com.daltafen.domain.model.Availability

data class ParkingGaragesObject(val garages: List<ParkingGarage>) {

    /**
     * price is a Number, so equality compares boxed types: an Int 10 and a Double 10.0 differ, and
     * the same holds for Option.price.
     */
    data class ParkingGarage(
            val id: String,
            val quoteId: String,
            val name: String,
            val coordinates: Coordinates,
            val price: Number,
            val availability: Availability,
            val distance: String,
            val photos: List<Photo>,
            val amenities: List<String>,
            val disclaimers: String,
            val purchaseLink: String,
            val address: String,
            val addOns: List<AddOn>,
            val licensePlateRequired : Boolean
    )

    data class Coordinates(
            val latitude: Double,
            val longitude: Double
    )

    data class Photo(
            val src: String
    )

    data class AddOn(
            val key: String,
            val name: String,
            val required: Boolean,
            val options: List<Option>
    ) {

        data class Option(
                val id: String,
                val name: String,
                val price: Number
        )
    }
}
