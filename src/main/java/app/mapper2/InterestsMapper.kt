package app.mapper2

import app.model.InterestsObject
import app.model2.InterestsEntity2
import javax.inject.Inject

/**
 * Runs only from domain to entity. Only id and isSelected are sent for each interest, and list
 * order is kept.
 */
class InterestsMapper @Inject constructor() {

    private fun mapInterests(interests: List<InterestsObject.Interest>) =
        interests.map {
            InterestsEntity2.Interest(
                id = it.id,
                selected = it.isSelected
            )
        }

    fun toEntity(domain: InterestsObject) =
        InterestsEntity2(
            interests = mapInterests(domain.interests)
        )
}
