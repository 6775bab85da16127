/*
 * Validates a list of parking garage responses and converts it into one ParkingGaragesEntity.
 * Every garage's coordinates are checked before any mapping starts, so a single bad entry throws
 * for the whole list and no partial entity is returned. Each garage is then mapped field by field,
 * with its nested photos and add-ons turned into entity types.
 */
package app.mapper

import app.model2.ParkingGaragesEntity
import com.daltafen.remote.model.ParkingGaragesResponse
import com.daltafen.remote.utils.booleanOrFalse
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.numberOrZero
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class ParkingGarageMapper @Inject constructor(){
    /**
     * The check also fails for null coordinates, since null != 2. For example, coordinates [37.7,
     * -122.3, 0] or null both throw. An empty list passes the check and yields an entity with no
     * garages.
     */
    fun mapParkingGarages(model: List<ParkingGaragesResponse>): ParkingGaragesEntity =
        if (model.any { it.coordinates?.size != 2 }) {
            throw IllegalStateException("Error parsing parking garage coordinates")
        } else {
            // The earlier check keeps get(0) and get(1) in range, giving a (first, second) pair of
            // doubles. Only add-ons with key vehicle_size are kept and all others are dropped.
            // Their key, name, required and option fields are copied without fallback helpers.
            ParkingGaragesEntity(
                model.map { response ->
                    ParkingGaragesEntity.ParkingGarage(
                        id = response.id.stringOrEmpty(),
                        quoteId = response.quoteId.stringOrEmpty(),
                        name = response.name.stringOrEmpty(),
                        coordinates = response.coordinates?.get(0).numberOrZero().toDouble() to
                                response.coordinates?.get(1).numberOrZero().toDouble(),
                        price = response.price.numberOrZero(),
                        availability = response.availability.stringOrEmpty(),
                        distance = response.distance.stringOrEmpty(),
                        photos = response.photos?.data?.content?.map {
                            // Photo takes the src of each content item's data directly, with no
                            // fallback helper applied.
                            ParkingGaragesEntity.Photo(it.data.src)
                        }.listOrEmpty(),
                        amenities = response.amenities.listOrEmpty(),
                        disclaimers = response.disclaimers.stringOrEmpty(),
                        purchaseLink = response.purchaseLink.stringOrEmpty(),
                        address = response.address.stringOrEmpty(),
                        addOns = response.addOns?.filter { it.key == "vehicle_size" }?.map { addOn ->
                            ParkingGaragesEntity.AddOn(
                                key = addOn.key,
                                name = addOn.name,
                                required = addOn.required,
                                options = addOn.options?.map { option ->
                                    ParkingGaragesEntity.AddOn.Option(
                                        id = option.id,
                                        name = option.name,
                                        price = option.price
                                    )
                                }.listOrEmpty()
                            )
                        }.listOrEmpty(),
                        licensePlateRequired = response.licensePlateRequired.booleanOrFalse()
                    )
                }
            )
        }
}
