/*
 * Converts a CityList into MarchByCityObject, mapping each city's location id, name, international
 * flag, steps and cause in the order the cities arrive.
 */
package app.mapper2

import app.model.MarchByCityObject
import app.model2.CityList
import javax.inject.Inject

class SeasonMapper @Inject constructor() {

    private fun mapEntry(entity: CityList.City) =
        MarchByCityObject.MarchByCity(
            prideLocationId = entity.prideLocationId,
            name = entity.name,
            international = entity.international,
            steps = entity.steps,
            cause = entity.cause
        )

    fun toDomain(entity: CityList) =
        MarchByCityObject(
            cities = entity.cities.map {
                mapEntry(it)
            }
        )
}
