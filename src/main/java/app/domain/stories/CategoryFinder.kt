/*
 * Finds the story category whose externalId matches the first placement id, ignoring case.
 */
package app.domain.stories

import com.torsano.domain.entities.Category
import com.torsano.domain.entities.stories.Story

abstract class CategoryFinder {
    companion object {
        @JvmStatic
        fun findCategory(story: Story, placementIds: List<String>?): Category? {
            // Only the first id is used. A null or empty list gives a null id, which cannot match
            // a non-null externalId.
            val placementId = placementIds?.firstOrNull()
            return story.categories.find { category ->
                category.externalId.equals(placementId, true)
            }
        }
    }
}
