/*
 * Turns a parking garage response into map marker values, one per garage and in the same order,
 * with no marker selected.
 */
package app.viewmodel

import app.model.ParkingGaragesObject
import com.daltafen.domain.model.Availability
import kotlin.math.ceil
import kotlin.math.roundToInt

object GarageMapper {
    fun mapGarages(parkingGarages: ParkingGaragesObject): List<GarageMarker> =
        parkingGarages.garages.toGarageItems()

    private fun List<ParkingGaragesObject.ParkingGarage>.toGarageItems(): List<GarageMarker> {
        return this.map {
            GarageMarker(
                id = it.id,
                latitude = it.coordinates.latitude,
                longitude = it.coordinates.longitude,
                price = ceil(it.price.toDouble()).roundToInt(),
                distance = it.distance,
                isAvailable = it.availability != Availability.UNAVAILABLE,
                isSelected = false
            )
        }
    }
}
