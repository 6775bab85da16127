/*
 * Maps march cause responses to a MarchCausesEntity with one Cause per response in the same order,
 * passing every field through a null-safe helper.
 */
package app.mapper

import app.data3.intOrZero
import app.data3.stringOrEmpty
import com.daltafen.remote.model.MarchCauseResponse
import com.daltafen.remote.utils.listOrEmpty
import app.model2.MarchCausesEntity
import javax.inject.Inject

class MarchCauseMapper @Inject constructor() {
    /**
     * Accepts a nullable model, so a missing response still produces a Cause made of helper
     * defaults.
     */
    private fun mapMarchCause(model: MarchCauseResponse?): MarchCausesEntity.Cause {
        return MarchCausesEntity.Cause(
            androidCauseURL = model?.androidCauseURL.stringOrEmpty(),
            cause = model?.cause.stringOrEmpty(),
            causeId = model?.causeId.stringOrEmpty(),
            iosCauseURL = model?.iosCauseURL.stringOrEmpty(),
            rank = model?.rank.intOrZero()
        )
    }

    fun mapMarchCauses(model: List<MarchCauseResponse>): MarchCausesEntity {
        val items = model.listOrEmpty().map {
            mapMarchCause(it)
        }
        return MarchCausesEntity(
            items
        )
    }
}
