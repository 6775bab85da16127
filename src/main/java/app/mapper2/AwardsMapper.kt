/*
 * Converts a PrideDistanceEntity into PrideDistanceListObject by mapping each distance message in
 * list order, keeping its success message and step count.
 */
package app.mapper2

import app.model.PrideDistanceListObject
import app.model2.PrideDistanceEntity
import javax.inject.Inject

class AwardsMapper @Inject constructor() {

    private fun mapEntry(entity: PrideDistanceEntity.DistanceMessage) =
        PrideDistanceListObject.DistanceMessage(
            successMessage = entity.successMessage,
            steps = entity.steps
        )

    /**
     * An empty prideDistanceList gives an object with an empty list.
     */
    fun toDomain(entity: PrideDistanceEntity) =
        PrideDistanceListObject(
            distanceMessageList = entity.prideDistanceList.map {
                mapEntry(it)
            }
        )
}
