/*
 * Converts a cause list entity into the domain MarchCauses by passing each entry through
 * toItemDomain, which copies its five cause fields unchanged, keeping entry order.
 */
package app.mapper2

import app.model.MarchCauses
import app.model2.MarchCausesEntity
import javax.inject.Inject

class CategoryListMapper @Inject constructor(
) {
    private fun toItemDomain(entity: MarchCausesEntity.Cause): MarchCauses.Cause = MarchCauses.Cause(
        androidCauseURL = entity.androidCauseURL,
        cause = entity.cause,
        causeId = entity.causeId,
        iosCauseURL = entity.iosCauseURL,
        rank = entity.rank
    )

    fun toDomain(entity: MarchCausesEntity): MarchCauses = MarchCauses(
        causes = entity.causes.map(::toItemDomain)
    )

}
