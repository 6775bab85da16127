/*
 * Builds a DonateCauses entity from DonateStepsParams. Distance and zip code are copied, and each
 * cause becomes a DonateCause holding only its causeId and steps, in the same order.
 */
package app.mapper2

import app.model.DonateStepsParams
import app.model2.DonateCauses
import javax.inject.Inject

class ContentMapper @Inject constructor(

) {
    private fun toEntityItem(entity: DonateStepsParams.DonateCause): DonateCauses.DonateCause =
        DonateCauses.DonateCause(
            causeId = entity.causeId,
            steps = entity.steps,
        )

    fun toEntity(entity: DonateStepsParams): DonateCauses = DonateCauses(
        distance = entity.distance,
        zipCode = entity.zipCode,
        causes = entity.causes.map(::toEntityItem)
    )
}
