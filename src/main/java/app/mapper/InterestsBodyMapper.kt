/*
 * Converts an InterestsEntity2 into the UpdateInterestsBody request, carrying each interest's id
 * and selected flag in the same order.
 */
package app.mapper

import com.daltafen.remote.model.body.UpdateInterestsBody
import app.model2.InterestsEntity2
import javax.inject.Inject

class InterestsBodyMapper @Inject constructor() {

    /**
     * An empty interest list produces an empty body list, and nothing is filtered or deduplicated.
     */
    private fun mapInterests(interests: List<InterestsEntity2.Interest>): List<UpdateInterestsBody.InterestObject> =
        buildList {
            interests.forEach {
                add(UpdateInterestsBody.InterestObject(it.id, it.selected))
            }
        }

    fun mapInterestsBody(entity: InterestsEntity2): UpdateInterestsBody =
        UpdateInterestsBody(
            interests = mapInterests(entity.interests)
        )
}
