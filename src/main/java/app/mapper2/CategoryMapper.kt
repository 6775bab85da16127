package app.mapper2

import app.model.InterestsObject2
import app.model2.InterestsEntity
import javax.inject.Inject

class CategoryMapper @Inject constructor(

) {
    private fun toCategoryList(categories: List<InterestsEntity.Category2>): List<InterestsObject2.Category2>
    {
        val items: MutableList<InterestsObject2.Category2> = mutableListOf()
        categories.forEach {
            // Each category's interests are converted on their own, so a category with no
            // interests maps to one with an empty interests list.
            items += InterestsObject2.Category2(
                id = it.id,
                label = it.label,
                interests = toInterestList(it.interests)
            )
        }
        return items
    }

    private fun toInterestList(interests: List<InterestsEntity.Interest>): List<InterestsObject2.Interest>
    {
        val items: MutableList<InterestsObject2.Interest> = mutableListOf()
        interests.forEach {
            items += InterestsObject2.Interest(
                id = it.id,
                label = it.label,
                isExplicit = it.isExplicit,
                weight = it.weight
            )
        }
        return items
    }

    fun toDomain(entity: InterestsEntity): InterestsObject2 {
        return InterestsObject2(
            categories = toCategoryList(entity.categories)
        )
    }
}
