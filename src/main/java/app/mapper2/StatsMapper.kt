/*
 * Converts donate step data into a DonateStepsList, turning each city entry into a DonateSteps
 * through mapEntry and keeping the order.
 */
package app.mapper2

import app.model.DonateStepsList
import app.model2.DonateStepsEntity
import javax.inject.Inject

class StatsMapper @Inject constructor() {


    private fun mapEntry(entity:DonateStepsEntity.DonateSteps): DonateStepsList.DonateSteps {
        return DonateStepsList.DonateSteps(
            locationID = entity.locationID,
            steps = entity.steps,
            causeID = entity.causeID
        )
    }

    fun map(entity: DonateStepsEntity): DonateStepsList {
        return DonateStepsList(
            cities = entity.cities.map {
                mapEntry(it)
            }
        )
    }
}
