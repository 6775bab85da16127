/*
 * Converts a parking garages response into a ParkingGaragesObject, building one ParkingGarage per
 * garage in input order. Nested values are rebuilt as model types: the coordinate pair, the photos
 * and the add-ons with their options. Availability goes through parse.
 */
package app.mapper2

import app.model.ParkingGaragesObject
import app.model2.ParkingGaragesEntity
import javax.inject.Inject

class ParkingGaragesMapper @Inject constructor() {
    /**
     * Field names carry across unchanged, and only nested values are rebuilt as new types.
     */
    fun map(entity: ParkingGaragesEntity): ParkingGaragesObject {

        val data = arrayListOf<ParkingGaragesObject.ParkingGarage>()

        for(item in entity.garages) {
            data.add(
                ParkingGaragesObject.ParkingGarage(
                    id = item.id,
                    quoteId = item.quoteId,
                    name = item.name,
                    coordinates = item.coordinates.let {
                        ParkingGaragesObject.Coordinates(
                            latitude = it.first.toDouble(),
                            longitude = it.second.toDouble()
                        )
                    },
                    price = item.price,
                    availability = parse(item.availability),
                    distance = item.distance,
                    photos = item.photos.map {
                        ParkingGaragesObject.Photo(src = it.src)
                    },
                    amenities = item.amenities,
                    disclaimers = item.disclaimers,
                    purchaseLink = item.purchaseLink,
                    address = item.address,
                    addOns = item.addOns.map { itemAddOn ->
                        ParkingGaragesObject.AddOn(
                            key = itemAddOn.key,
                            name = itemAddOn.name,
                            required = itemAddOn.required,
                            options = itemAddOn.options.map {
                                // Options are mapped separately for each add-on, keeping id, name
                                // and price.
                                ParkingGaragesObject.AddOn.Option(id = it.id, name = it.name, price = it.price)
                            }
                        )
                    },
                    licensePlateRequired = item.licensePlateRequired
                )
            )
        }

        // An empty garages list yields a ParkingGaragesObject with an empty list.
        return ParkingGaragesObject(
            garages = data
        )
    }
}
