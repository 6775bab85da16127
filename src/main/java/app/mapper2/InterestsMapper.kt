package app.mapper2

import app.model.InterestsObject
import app.model2.InterestsEntity
import app.model2.InterestsEntity2
import com.daltafen.remote.model.GetInterestsResponse
import javax.inject.Inject

/**
 * toEntity runs from domain to entity: only id and isSelected are sent for each interest, and
 * list order is kept. mapFromModel reads the interests the backend lists.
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

    /**
     * The backend lists interests flat, each with its category's label; they are grouped into
     * categories in the order the categories first appear. A category has no id of its own, so its
     * label serves as id.
     */
    fun mapFromModel(model: List<GetInterestsResponse>) =
        InterestsEntity(
            categories = model.groupBy { it.categoryLabel.orEmpty() }.map { (label, interests) ->
                InterestsEntity.Category2(
                    id = label,
                    label = label,
                    interests = interests.map {
                        InterestsEntity.Interest(
                            id = it.interestId.orEmpty(),
                            label = it.interestLabel.orEmpty(),
                            isExplicit = it.explicit ?: false,
                            weight = it.weight ?: 0
                        )
                    }
                )
            }
        )
}
