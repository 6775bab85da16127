/*
 * Turns step-donation data from the server into the app entity, and turns the user's chosen causes
 * into a request body. mapSteps feeds each response element through mapStep, and toBody feeds each
 * cause through mapLocation.
 */
package app.mapper

import app.model2.DonateCauses
import app.model2.DonateStepsEntity
import app.model2.DonateStepsEntity.DonateSteps
import com.daltafen.remote.model.DonateStepsResponse
import com.daltafen.remote.model.body.DonateStepsBody
import com.daltafen.remote.utils.listOrEmpty
import com.daltafen.remote.utils.stringOrEmpty
import javax.inject.Inject

class DonateStepsMapper @Inject constructor() {

    /**
     * Takes a nullable element, so a null entry in the list still becomes a DonateSteps, with
     * every field coming from stringOrEmpty.
     */
    private fun mapStep(model: DonateStepsResponse?): DonateSteps {
        return DonateSteps(
            locationID = model?.locationID.stringOrEmpty(),
            steps = model?.steps.stringOrEmpty(),
            causeID = model?.causeID.stringOrEmpty(),
            distance = model?.distance.stringOrEmpty(),
            zipCode = model?.zipCode.stringOrEmpty()
        )
    }

    /**
     * A null response list goes through listOrEmpty before mapping, and the order of elements is
     * kept.
     */
    fun mapSteps(model: List<DonateStepsResponse>?): DonateStepsEntity {
        return DonateStepsEntity(
            cities = model.listOrEmpty().map { mapStep(it) }
        )
    }

    private fun mapLocation(entity: DonateCauses.DonateCause): DonateStepsBody.PrideLocationsObj {
        return DonateStepsBody.PrideLocationsObj(
            causeId = entity.causeId,
            steps = entity.steps
        )
    }

    /**
     * Distance and zip code are sent once at the top level, while each cause contributes only its
     * causeId and steps. Three causes give three prideLocations entries.
     */
    fun toBody(entity: DonateCauses): DonateStepsBody {
        return DonateStepsBody(
            prideLocations = entity.causes.map { mapLocation(it) },
            distance = entity.distance,
            zipCode = entity.zipCode
        )
    }

}
