/*
 * Converts PrideDonations into PrideDonationsObject: the entity's causes list becomes the domain
 * donations list, with each cause mapped by toItemDomain to a Donation with the same seven fields,
 * in input order.
 */
package app.mapper2

import app.model.PrideDonationsObject
import app.model2.PrideDonations
import javax.inject.Inject

class TierListMapper @Inject constructor(

) {
    private fun toItemDomain(entity: PrideDonations.Cause): PrideDonationsObject.Donation =
        PrideDonationsObject.Donation(
            date = entity.date,
            prideLocationId = entity.prideLocationId,
            causeId = entity.causeId,
            distance = entity.distance,
            name = entity.name,
            steps = entity.steps,
            zipCode = entity.zipCode
        )

    fun toDomain(entity: PrideDonations): PrideDonationsObject = PrideDonationsObject(
        donations = entity.causes.map(::toItemDomain)
    )
}
